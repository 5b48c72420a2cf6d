/*
 * Binds YingYeAty's views from a source view and wires the iv_back and tv_xieye clicks through
 * YingYeClickListener with positions 0 and 1. findRequiredView throws when an ID is absent from
 * the layout. unbind() nulls the activity's view fields and detaches both listeners. It works
 * once; a second call throws IllegalStateException.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class YingYeAty_ViewBinding implements Unbinder {
  public YingYeAty target;

  public View ivBackView;

  public View tvXieyeView;

  public YingYeAty_ViewBinding(YingYeAty target, View source) {
    this.target = target;

    View view;
    // Clickable views are first looked up untyped so that the same View can be kept for unbind()
    // and given a listener, then cast into the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new YingYeClickListener(target, 0));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvYingye = Utils.findRequiredViewAsType(source, R.id.tv_yingye, "field 'tvYingye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xieye, "field 'tvXieye' and method 'onClick'");
    target.tvXieye = Utils.castView(view, R.id.tv_xieye, "field 'tvXieye'", TextView.class);
    tvXieyeView = view;
    view.setOnClickListener(new YingYeClickListener(target, 1));
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
  }

  @Override
  public final void unbind() {
    YingYeAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat call fail the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvYingye = null;
    target.tvXieye = null;
    target.iv = null;
    target.tvName = null;
    target.tvTel = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvXieyeView.setOnClickListener(null);
    tvXieyeView = null;
  }
}
