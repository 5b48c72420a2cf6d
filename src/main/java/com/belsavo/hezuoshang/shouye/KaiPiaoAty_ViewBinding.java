/*
 * Connects KaiPiaoAty's layout to its fields for ButterKnife. It looks up the views by id and
 * attaches a KaiPiaoClickListener to the back button and the ll_tixing row. unbind nulls the
 * fields and detaches both listeners, and throws if called a second time.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belsavo.hezuoshang.R;

public class KaiPiaoAty_ViewBinding implements Unbinder {
  public KaiPiaoAty target;

  public View viewIvBack;

  public View viewLlTixing;

  public KaiPiaoAty_ViewBinding(final KaiPiaoAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The two clickable views get KaiPiaoClickListener instances that differ only in the second
    // argument: 0 for iv_back, 1 for ll_tixing.
    view.setOnClickListener(new KaiPiaoClickListener(target, 0));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tixing, "field 'llTixing' and method 'onClick'");
    target.llTixing = Utils.castView(view, R.id.ll_tixing, "field 'llTixing'", LinearLayout.class);
    viewLlTixing = view;
    view.setOnClickListener(new KaiPiaoClickListener(target, 1));
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public final void unbind() {
    KaiPiaoAty target = this.target;
    // target is null after the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llTixing = null;
    target.xTablayout = null;
    target.viewpager = null;

    // Removing the listeners drops their references to the activity held by target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlTixing.setOnClickListener(null);
    viewLlTixing = null;
  }
}
