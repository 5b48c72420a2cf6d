/*
 * Connects the city screen's fields to its layout. The back, address and save views are each
 * looked up, cast, kept and given a ChengshiClickListener that holds the activity. Each listener
 * gets its own index: 0, 1 or 2. The title and city fields are found by type only. unbind nulls
 * all five fields, detaches the three listeners, and throws if called again.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class ChengshiAty_ViewBinding implements Unbinder {
  public ChengshiAty target;

  public View viewIvBack;

  public View viewTvDizhi;

  public View viewTvBaocun;

  public ChengshiAty_ViewBinding(final ChengshiAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Index 0 is the back button, and the address row and save button get 1 and 2 below.
    view.setOnClickListener(new ChengshiClickListener(target, 0));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etChengshi = Utils.findRequiredViewAsType(source, R.id.et_chengshi, "field 'etChengshi'", TextView.class);
    // Reuses the view variable, so viewIvBack was saved first.
    view = Utils.findRequiredView(source, R.id.tv_dizhi, "field 'tvDizhi' and method 'onClick'");
    target.tvDizhi = Utils.castView(view, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    viewTvDizhi = view;
    view.setOnClickListener(new ChengshiClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.tv_baocun, "field 'tvBaocun' and method 'onClick'");
    target.tvBaocun = Utils.castView(view, R.id.tv_baocun, "field 'tvBaocun'", TextView.class);
    viewTvBaocun = view;
    view.setOnClickListener(new ChengshiClickListener(target, 2));
  }

  @Override
  public final void unbind() {
    ChengshiAty target = this.target;
    // A repeated unbind fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etChengshi = null;
    target.tvDizhi = null;
    target.tvBaocun = null;

    // Each kept view loses its listener so none of them keeps the activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvDizhi.setOnClickListener(null);
    viewTvDizhi = null;
    viewTvBaocun.setOnClickListener(null);
    viewTvBaocun = null;
  }
}
