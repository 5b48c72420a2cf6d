/*
 * Connects DingdanMingxiAty's back icon, title, tab layout and pager to its fields. Only the back
 * icon gets a click listener, and its View is kept here so unbind can remove that listener. unbind
 * runs once; a second call throws IllegalStateException.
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

public class DingdanMingxiAty_ViewBinding implements Unbinder {
  public DingdanMingxiAty target;

  /**
   * Held separately because target.ivBack is nulled in unbind before the listener is removed.
   */
  public View ivBackView;

  public DingdanMingxiAty_ViewBinding(DingdanMingxiAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // This screen uses the shared MultiActivityClickListener with code 3 rather than a listener
    // class of its own.
    view.setOnClickListener(new MultiActivityClickListener(3, target));

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public final void unbind() {
    DingdanMingxiAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the guard above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.xTablayout = null;
    target.viewpager = null;

    // The listener is removed after the target fields are cleared, through the View kept for that
    // purpose.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
