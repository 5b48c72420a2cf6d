/*
 * Looks up the fragment's list and refresh views in the inflated layout, stores them in its
 * fields, and clears them again on unbind.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManjianFgt_ViewBinding implements Unbinder {
  public ManjianFgt target;

  public ManjianFgt_ViewBinding(ManjianFgt target, View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.sma = Utils.findRequiredViewAsType(source, R.id.sma, "field 'sma'", SmartRefreshLayout.class);
  }

  @Override
  public final void unbind() {
    ManjianFgt target = this.target;
    // A second unbind call throws instead of clearing silently, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recy = null;
    target.sma = null;
  }
}
