/*
 * Looks up DingdanFgt's list and refresh layout by id and assigns them to its fields. unbind nulls
 * both and throws IllegalStateException if called a second time.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DingdanFgt_ViewBinding implements Unbinder {
  public DingdanFgt target;

  public DingdanFgt_ViewBinding(DingdanFgt target, View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.sma = Utils.findRequiredViewAsType(source, R.id.sma, "field 'sma'", SmartRefreshLayout.class);
  }

  @Override
  public final void unbind() {
    DingdanFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeat call fail at the guard above.
    this.target = null;

    target.recy = null;
    target.sma = null;
  }
}
