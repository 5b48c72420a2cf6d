/*
 * Binds GuanliAty's views by id and attaches click listeners to the back, search and publish
 * views. Each of those three gets a GuanliClickListener holding the activity and its own index (0
 * back, 1 search, 2 publish), and the view is kept so unbind can detach the listener. The
 * remaining three views are only looked up and assigned. unbind clears every field and can run
 * once.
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

public class GuanliAty_ViewBinding implements Unbinder {
  public GuanliAty target;

  /**
   * Kept only so unbind can remove the listener set in the constructor.
   */
  public View viewIvBack;

  public View viewSousuo;

  public View viewTvFabu;

  public GuanliAty_ViewBinding(GuanliAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, so a missing view fails here instead
    // of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new GuanliClickListener(target,0));
    view = Utils.findRequiredView(source, R.id.sousuo, "field 'sousuo' and method 'onClick'");
    target.sousuo = Utils.castView(view, R.id.sousuo, "field 'sousuo'", ImageView.class);
    viewSousuo = view;
    view.setOnClickListener(new GuanliClickListener(target,1));
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onClick'");
    target.tvFabu = Utils.castView(view, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    viewTvFabu = view;
    view.setOnClickListener(new GuanliClickListener(target,2));
    // Views without click handling are found and cast in one call.
    target.llFabu = Utils.findRequiredViewAsType(source, R.id.ll_fabu, "field 'llFabu'", LinearLayout.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public final void unbind() {
    GuanliAty target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.sousuo = null;
    target.tvFabu = null;
    target.llFabu = null;
    target.xTablayout = null;
    target.viewpager = null;

    // Detaching the listeners drops their reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewSousuo.setOnClickListener(null);
    viewSousuo = null;
    viewTvFabu.setOnClickListener(null);
    viewTvFabu = null;
  }
}
