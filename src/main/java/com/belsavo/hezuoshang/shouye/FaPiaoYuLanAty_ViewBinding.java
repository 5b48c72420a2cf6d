/*
 * Binds FaPiaoYuLanAty's back button, title, image and download button to views found under the
 * given source view. Clicks on the two buttons go to FaPiaoYuLanClickListener, which tells them
 * apart by index: 0 for back and 1 for download. unbind reverses all of this and may run only
 * once.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class FaPiaoYuLanAty_ViewBinding implements Unbinder {
  public FaPiaoYuLanAty target;

  public View ivBackView;

  public View ivXiazaiView;

  public FaPiaoYuLanAty_ViewBinding(final FaPiaoYuLanAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and puts the description string in the message,
    // so a layout without these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new FaPiaoYuLanClickListener(target, 0));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_xiazai, "field 'ivXiazai' and method 'onClick'");
    target.ivXiazai = Utils.castView(view, R.id.iv_xiazai, "field 'ivXiazai'", ImageView.class);
    ivXiazaiView = view;
    view.setOnClickListener(new FaPiaoYuLanClickListener(target, 1));
  }

  @Override
  public void unbind() {
    FaPiaoYuLanAty target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.iv = null;
    target.ivXiazai = null;

    // Clearing the listeners drops their references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivXiazaiView.setOnClickListener(null);
    ivXiazaiView = null;
  }
}
