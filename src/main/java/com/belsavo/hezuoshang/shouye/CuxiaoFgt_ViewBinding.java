/*
 * Binds the list and the refresh layout of a CuxiaoFgt by id under the source view, throwing if
 * either is missing or of the wrong class; unbind nulls both fields and throws if called a second
 * time.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CuxiaoFgt_ViewBinding implements Unbinder {
  public CuxiaoFgt target;

  public CuxiaoFgt_ViewBinding(CuxiaoFgt target, View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.sma = Utils.findRequiredViewAsType(source, R.id.sma, "field 'sma'", SmartRefreshLayout.class);
  }

  @Override
  public final void unbind() {
    CuxiaoFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.sma = null;
  }
}
