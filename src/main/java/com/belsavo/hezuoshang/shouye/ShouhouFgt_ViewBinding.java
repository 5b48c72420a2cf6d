/*
 * Binds ShouhouFgt's recycler and refresh layout from the fragment's root view, with no click
 * handlers. unbind nulls both fields, so the fragment's null check on sma covers responses that
 * arrive afterward. It may be called only once.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShouhouFgt_ViewBinding implements Unbinder {
  public ShouhouFgt target;

  public ShouhouFgt_ViewBinding(ShouhouFgt target, View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.sma = Utils.findRequiredViewAsType(source, R.id.sma, "field 'sma'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShouhouFgt target = this.target;
    // A repeated unbind is rejected because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.sma = null;
  }
}
