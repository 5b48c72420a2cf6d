/*
 * Binds WeiguiAty's back button, title, tab layout and pager by id from the source view, and
 * routes back-button clicks to a MultiActivityClickListener with code 12. unbind() nulls those
 * fields and detaches the listener, and it may run only once.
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

public class WeiguiAty_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind call is detected.
   */
  public WeiguiAty target;

  /**
   * Kept so unbind can detach the click listener after target.ivBack has been nulled.
   */
  public View ivBackView;

  public WeiguiAty_ViewBinding(final WeiguiAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so every bound id must exist
    // there.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new MultiActivityClickListener(12, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public final void unbind() {
    WeiguiAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.xTablayout = null;
    target.viewpager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
