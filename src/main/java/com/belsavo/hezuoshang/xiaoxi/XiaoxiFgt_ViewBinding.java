/*
 * Binds XiaoxiFgt's views from a root view and tears them down again. The constructor finds the
 * clear row, list and refresh layout by id, stores them on the fragment and attaches a
 * MultiActivityClickListener to the clear row; unbind clears those fields and the listener, and
 * may run only once.
 */
package com.belsavo.hezuoshang.xiaoxi;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.login.MultiActivityClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XiaoxiFgt_ViewBinding implements Unbinder {
  public XiaoxiFgt target;

  public View llQingkongView;

  public XiaoxiFgt_ViewBinding(XiaoxiFgt target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_qingkong, "field 'llQingkong' and method 'onClick'");
    target.llQingkong = Utils.castView(view, R.id.ll_qingkong, "field 'llQingkong'", LinearLayout.class);
    llQingkongView = view;
    view.setOnClickListener(new MultiActivityClickListener(24, target));
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.sma = Utils.findRequiredViewAsType(source, R.id.sma, "field 'sma'", SmartRefreshLayout.class);
  }

  @Override
  public final void unbind() {
    XiaoxiFgt target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llQingkong = null;
    target.recy = null;
    target.sma = null;

    llQingkongView.setOnClickListener(null);
    llQingkongView = null;
  }
}
