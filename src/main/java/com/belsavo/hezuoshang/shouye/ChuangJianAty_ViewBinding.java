/*
 * Wires the views of a ChuangJianAty layout into the activity's fields and attaches click
 * listeners, then undoes this on request. The constructor looks up each view by id under the given
 * source, casts it to the field's type and stores it on the target. The eleven clickable views are
 * also kept in this binding's own view fields and each gets a ChuangJianClickListener built around
 * the target. unbind clears the target's fields and then detaches those listeners, so it must
 * follow the constructor and may run only once.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class ChuangJianAty_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public ChuangJianAty target;

  /**
   * Each view field below holds a clickable view apart from the target, because unbind nulls the
   * target's fields before removing listeners and would otherwise have no reference left to them.
   */
  public View viewIvBack;

  public View viewEtBiaoti;

  public View viewLlLeimu;

  public View viewLlPinpai;

  public View viewTvBianji;

  public View viewTvQueren;

  public View viewIvZhutu;

  public View viewIvShipin;

  public View viewIvShanchu;

  public View viewIvCha;

  public View viewIvChaZhu;

  /**
   * source is the root the ids are looked up under; a missing id or a view of the wrong class
   * makes ButterKnife throw here, and the quoted description in each call is the text used in that
   * error.
   */
  public ChuangJianAty_ViewBinding(final ChuangJianAty target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView then castView rather than one typed lookup, so the
    // untyped View can be kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Each clickable view gets its own listener instance holding the target and a number from 0 to
    // 10 that no other view shares.
    view.setOnClickListener(new ChuangJianClickListener(target, 2));
    // Views without a click handler are fetched and cast in one step and are not remembered by
    // this binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_biaoti, "field 'etBiaoti' and method 'onClick'");
    target.etBiaoti = Utils.castView(view, R.id.et_biaoti, "field 'etBiaoti'", TextView.class);
    viewEtBiaoti = view;
    view.setOnClickListener(new ChuangJianClickListener(target, 3));
    target.llBiaoti = Utils.findRequiredViewAsType(source, R.id.ll_biaoti, "field 'llBiaoti'", LinearLayout.class);
    target.tvLeimu = Utils.findRequiredViewAsType(source, R.id.tv_leimu, "field 'tvLeimu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_leimu, "field 'llLeimu' and method 'onClick'");
    target.llLeimu = Utils.castView(view, R.id.ll_leimu, "field 'llLeimu'", LinearLayout.class);
    viewLlLeimu = view;
    view.setOnClickListener(new ChuangJianClickListener(target, 4));
    target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tvPinpai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pinpai, "field 'llPinpai' and method 'onClick'");
    target.llPinpai = Utils.castView(view, R.id.ll_pinpai, "field 'llPinpai'", LinearLayout.class);
    viewLlPinpai = view;
    view.setOnClickListener(new ChuangJianClickListener(target, 5));
    view = Utils.findRequiredView(source, R.id.tv_bianji, "field 'tvBianji' and method 'onClick'");
    target.tvBianji = Utils.castView(view, R.id.tv_bianji, "field 'tvBianji'", TextView.class);
    viewTvBianji = view;
    view.setOnClickListener(new ChuangJianClickListener(target, 6));
    target.recyGuige = Utils.findRequiredViewAsType(source, R.id.recy_guige, "field 'recyGuige'", RecyclerView.class);
    target.recyQita = Utils.findRequiredViewAsType(source, R.id.recy_qita, "field 'recyQita'", RecyclerView.class);
    target.recyXiangq = Utils.findRequiredViewAsType(source, R.id.recy_xiangq, "field 'recyXiangq'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'onClick'");
    target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
    viewTvQueren = view;
    view.setOnClickListener(new ChuangJianClickListener(target, 7));
    target.llBianji = Utils.findRequiredViewAsType(source, R.id.ll_bianji, "field 'llBianji'", LinearLayout.class);
    target.recyXinxi = Utils.findRequiredViewAsType(source, R.id.recy_xinxi, "field 'recyXinxi'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_zhutu, "field 'ivZhutu' and method 'onClick'");
    target.ivZhutu = Utils.castView(view, R.id.iv_zhutu, "field 'ivZhutu'", ImageView.class);
    viewIvZhutu = view;
    view.setOnClickListener(new ChuangJianClickListener(target, 8));
    view = Utils.findRequiredView(source, R.id.iv_shipin, "field 'ivShipin' and method 'onClick'");
    target.ivShipin = Utils.castView(view, R.id.iv_shipin, "field 'ivShipin'", ImageView.class);
    viewIvShipin = view;
    view.setOnClickListener(new ChuangJianClickListener(target, 9));
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shanchu, "field 'ivShanchu' and method 'onClick'");
    target.ivShanchu = Utils.castView(view, R.id.iv_shanchu, "field 'ivShanchu'", ImageView.class);
    viewIvShanchu = view;
    view.setOnClickListener(new ChuangJianClickListener(target, 10));
    target.llYajin = Utils.findRequiredViewAsType(source, R.id.ll_yajin, "field 'llYajin'", LinearLayout.class);
    target.etMiaoshu = Utils.findRequiredViewAsType(source, R.id.et_miaoshu, "field 'etMiaoshu'", EditText.class);
    target.etXiaoliang = Utils.findRequiredViewAsType(source, R.id.et_xiaoliang, "field 'etXiaoliang'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cha, "field 'ivCha' and method 'onClick'");
    target.ivCha = Utils.castView(view, R.id.iv_cha, "field 'ivCha'", ImageView.class);
    viewIvCha = view;
    // iv_cha and iv_cha_zhu are bound last but carry 0 and 1, so the listener numbers do not
    // follow the order of the lookups.
    view.setOnClickListener(new ChuangJianClickListener(target, 0));
    view = Utils.findRequiredView(source, R.id.iv_cha_zhu, "field 'ivChaZhu' and method 'onClick'");
    target.ivChaZhu = Utils.castView(view, R.id.iv_cha_zhu, "field 'ivChaZhu'", ImageView.class);
    viewIvChaZhu = view;
    view.setOnClickListener(new ChuangJianClickListener(target, 1));
  }

  @Override
  public final void unbind() {
    ChuangJianAty target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding counts as unbound from this point on.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etBiaoti = null;
    target.llBiaoti = null;
    target.tvLeimu = null;
    target.llLeimu = null;
    target.tvPinpai = null;
    target.llPinpai = null;
    target.tvBianji = null;
    target.recyGuige = null;
    target.recyQita = null;
    target.recyXiangq = null;
    target.tvQueren = null;
    target.llBianji = null;
    target.recyXinxi = null;
    target.ivZhutu = null;
    target.ivShipin = null;
    target.tvName = null;
    target.ivShanchu = null;
    target.llYajin = null;
    target.etMiaoshu = null;
    target.etXiaoliang = null;
    target.ivCha = null;
    target.ivChaZhu = null;

    // Listeners are removed through the binding's stored views, which still hold their views after
    // the target's fields were nulled above; each stored reference is then dropped too.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewEtBiaoti.setOnClickListener(null);
    viewEtBiaoti = null;
    viewLlLeimu.setOnClickListener(null);
    viewLlLeimu = null;
    viewLlPinpai.setOnClickListener(null);
    viewLlPinpai = null;
    viewTvBianji.setOnClickListener(null);
    viewTvBianji = null;
    viewTvQueren.setOnClickListener(null);
    viewTvQueren = null;
    viewIvZhutu.setOnClickListener(null);
    viewIvZhutu = null;
    viewIvShipin.setOnClickListener(null);
    viewIvShipin = null;
    viewIvShanchu.setOnClickListener(null);
    viewIvShanchu = null;
    viewIvCha.setOnClickListener(null);
    viewIvCha = null;
    viewIvChaZhu.setOnClickListener(null);
    viewIvChaZhu = null;
  }
}
