/*
 * Binds KucunGuanliAty's five view fields and forwards clicks on iv_back and iv_shan to
 * KucunGuanliClickListener with indexes 0 and 1. The search box, tab layout and pager are only
 * looked up, with no listener attached. unbind nulls all five fields, removes the two listeners,
 * and throws if it is called a second time.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belsavo.hezuoshang.R;

public class KucunGuanliAty_ViewBinding implements Unbinder {
  public KucunGuanliAty target;

  public View ivBackView;

  public View ivShanView;

  public KucunGuanliAty_ViewBinding(KucunGuanliAty target, View source) {
    this.target = target;

    View view;
    // iv_back is fetched untyped first, so the same View can be cast into the field, remembered
    // for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new KucunGuanliClickListener(target, 0));
    target.etSousuo = Utils.findRequiredViewAsType(source, R.id.et_sousuo, "field 'etSousuo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_shan, "field 'ivShan' and method 'onClick'");
    target.ivShan = Utils.castView(view, R.id.iv_shan, "field 'ivShan'", ImageView.class);
    ivShanView = view;
    view.setOnClickListener(new KucunGuanliClickListener(target, 1));
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public final void unbind() {
    KucunGuanliAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSousuo = null;
    target.ivShan = null;
    target.xTablayout = null;
    target.viewpager = null;

    // The views are held by this binding rather than read back from target, because the target
    // fields were just set to null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShanView.setOnClickListener(null);
    ivShanView = null;
  }
}
