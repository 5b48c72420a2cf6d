/*
 * Binds PrinterConnectActivity's views from a layout root. The constructor finds the back, title,
 * refresh and list views, throwing if an id is missing, stores them in the activity's fields and
 * gives back and refresh a PrinterClickListener with indexes 0 and 1. unbind works once: it nulls
 * target first so a second call throws IllegalStateException, then clears the fields and both
 * click listeners.
 */
package com.belsavo.hezuoshang.shouye.sub;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class PrinterConnectActivity_ViewBinding implements Unbinder {
  public PrinterConnectActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  public View viewIvBack;

  public View viewIvRefresh;

  public PrinterConnectActivity_ViewBinding(PrinterConnectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new PrinterClickListener(target, 0));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onClick'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    viewIvRefresh = view;
    view.setOnClickListener(new PrinterClickListener(target, 1));
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_dayin_orders, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrinterConnectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRefresh = null;
    target.rv_list = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
  }
}
