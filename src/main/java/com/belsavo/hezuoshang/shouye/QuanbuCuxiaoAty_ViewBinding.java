/*
 * Binds the back icon, title, tab strip and pager of QuanbuCuxiaoAty from a source view. Only the
 * back icon gets a click listener, and unbind detaches it again.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.login.MultiActivityClickListener;

public class QuanbuCuxiaoAty_ViewBinding implements Unbinder {
  public QuanbuCuxiaoAty target;

  public View ivBackView;

  public QuanbuCuxiaoAty_ViewBinding(final QuanbuCuxiaoAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back icon's view is kept in ivBackView so unbind can remove its listener later.
    ivBackView = view;
    view.setOnClickListener(new MultiActivityClickListener(6,target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public final void unbind() {
    QuanbuCuxiaoAty target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared before the listener is removed, and ivBackView must still hold the
    // view from the constructor at that point.
    target.ivBack = null;
    target.tvTitle = null;
    target.xTablayout = null;
    target.viewpager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
