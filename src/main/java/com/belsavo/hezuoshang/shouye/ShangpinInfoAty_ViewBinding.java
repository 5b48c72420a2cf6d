/*
 * Connects ShangpinInfoAty's fields and its click handler to the views in its layout. The
 * constructor looks up each id in source, casts the view and stores it in the matching target
 * field. For the five clickable ids, it also keeps the view and installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses all of this and can
 * run only once per instance.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class ShangpinInfoAty_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  public ShangpinInfoAty target;

  /**
   * Views that received a click listener are kept so that unbind can detach the listener even
   * after the target's fields are nulled.
   */
  public View viewIvBack;

  public View viewIvShanchu;

  public View viewLlYajin;

  public View viewTvBianji;

  public View viewIvBackShenhe;

  public ShangpinInfoAty_ViewBinding(final ShangpinInfoAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the id is absent,
    // so a missing layout view surfaces here rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler only need a typed lookup and are not kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shanchu, "field 'ivShanchu' and method 'onClick'");
    target.ivShanchu = Utils.castView(view, R.id.iv_shanchu, "field 'ivShanchu'", ImageView.class);
    viewIvShanchu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLeimu = Utils.findRequiredViewAsType(source, R.id.tv_leimu, "field 'tvLeimu'", TextView.class);
    target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tvPinpai'", TextView.class);
    target.tvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanwei'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.llShangjia = Utils.findRequiredViewAsType(source, R.id.ll_shangjia, "field 'llShangjia'", LinearLayout.class);
    target.tvYajin = Utils.findRequiredViewAsType(source, R.id.tv_yajin, "field 'tvYajin'", TextView.class);
    // ll_yajin is wired to onClick like the other clickable views, though its id is not listed
    // among the switch cases in onClick.
    view = Utils.findRequiredView(source, R.id.ll_yajin, "field 'llYajin' and method 'onClick'");
    target.llYajin = Utils.castView(view, R.id.ll_yajin, "field 'llYajin'", LinearLayout.class);
    viewLlYajin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJin = Utils.findRequiredViewAsType(source, R.id.tv_jin, "field 'tvJin'", TextView.class);
    target.tvDanjia = Utils.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tvDanjia'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.recy1 = Utils.findRequiredViewAsType(source, R.id.recy1, "field 'recy1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bianji, "field 'tvBianji' and method 'onClick'");
    target.tvBianji = Utils.castView(view, R.id.tv_bianji, "field 'tvBianji'", TextView.class);
    viewTvBianji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBianji = Utils.findRequiredViewAsType(source, R.id.ll_bianji, "field 'llBianji'", LinearLayout.class);
    target.recyGuige = Utils.findRequiredViewAsType(source, R.id.recy_guige, "field 'recyGuige'", RecyclerView.class);
    // Uses the untyped lookup because the field is declared as a plain View, so no cast is needed.
    target.vvv = Utils.findRequiredView(source, R.id.vvv, "field 'vvv'");
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_biaoti, "field 'tvBiaoti'", TextView.class);
    target.tvYuanyin = Utils.findRequiredViewAsType(source, R.id.tv_yuanyin, "field 'tvYuanyin'", TextView.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    target.tvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
    target.llShenhe = Utils.findRequiredViewAsType(source, R.id.ll_shenhe, "field 'llShenhe'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_shenhe, "field 'ivBackShenhe' and method 'onClick'");
    target.ivBackShenhe = Utils.castView(view, R.id.iv_back_shenhe, "field 'ivBackShenhe'", ImageView.class);
    viewIvBackShenhe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.recyXinxi = Utils.findRequiredViewAsType(source, R.id.recy_xinxi, "field 'recyXinxi'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    // Copies target to a local and nulls the field first, so a second call fails the check rather
    // than clearing the fields again.
    ShangpinInfoAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivShanchu = null;
    target.iv = null;
    target.tvName = null;
    target.tvLeimu = null;
    target.tvPinpai = null;
    target.tvDanwei = null;
    target.tvGuige = null;
    target.llShangjia = null;
    target.tvYajin = null;
    target.llYajin = null;
    target.tvJin = null;
    target.tvDanjia = null;
    target.recy = null;
    target.recy1 = null;
    target.tvBianji = null;
    target.llBianji = null;
    target.recyGuige = null;
    target.vvv = null;
    target.rlBack = null;
    target.tvBiaoti = null;
    target.tvYuanyin = null;
    target.tvShijian = null;
    target.tvBianhao = null;
    target.llShenhe = null;
    target.ivBackShenhe = null;
    target.webview = null;
    target.recyXinxi = null;

    // Each stored view has its listener removed before the reference is dropped, so the listener
    // no longer holds the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShanchu.setOnClickListener(null);
    viewIvShanchu = null;
    viewLlYajin.setOnClickListener(null);
    viewLlYajin = null;
    viewTvBianji.setOnClickListener(null);
    viewTvBianji = null;
    viewIvBackShenhe.setOnClickListener(null);
    viewIvBackShenhe = null;
  }
}
