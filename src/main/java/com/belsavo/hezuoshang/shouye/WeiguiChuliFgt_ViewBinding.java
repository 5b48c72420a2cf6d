/*
 * Binds WeiguiChuliFgt's RecyclerView and SmartRefreshLayout by id from the source view. unbind()
 * nulls both fields, and a second call throws IllegalStateException because the first call cleared
 * target.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WeiguiChuliFgt_ViewBinding implements Unbinder {
  public WeiguiChuliFgt target;

  public WeiguiChuliFgt_ViewBinding(WeiguiChuliFgt target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.sma = Utils.findRequiredViewAsType(source, R.id.sma, "field 'sma'", SmartRefreshLayout.class);
  }

  @Override
  public final void unbind() {
    WeiguiChuliFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.sma = null;
  }
}
