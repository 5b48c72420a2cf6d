/*
 * Connects the views of a WodeFgt layout to the fragment's fields and click handling. The
 * constructor looks up each view by id in the source view and casts it into the matching field on
 * the target. Thirteen clickable views are also kept here, and each gets a WodeClickListener built
 * from the target and a distinct int from 0 to 12. Six text views are assigned without a listener.
 * unbind reverses both parts and works only once per binding, because it clears target first.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the bound target and every view that received a listener, so unbind can detach exactly
 * those listeners. target is null once unbind has run.
 */
public class WodeFgt_ViewBinding implements Unbinder {
  public WodeFgt target;

  public View viewTvXinxi;

  public View viewLlMingxi;

  public View viewLlYingye;

  public View viewLlDaicang;

  public View viewLlPingrai;

  public View viewLlKefu;

  public View viewLlWenti;

  public View viewLlFankui;

  public View viewLlGuanyu;

  public View viewLlShezhi;

  public View viewLlQianbao;

  public View viewIv;

  public View viewLlXinxi;

  /**
   * Each lookup uses ButterKnife's required variants. A missing id or a view of the wrong class
   * therefore fails during binding, with an exception whose text names the field, instead of
   * leaving a null field.
   */
  public WodeFgt_ViewBinding(final WodeFgt target, View source) {
    this.target = target;

    View view;
    // The ints passed to WodeClickListener go in this sequence: tvXinxi 4, then the eight rows
    // from llMingxi to llGuanyu take 5 to 12, then llShezhi 0, llQianbao 1, iv 2 and llXinxi 3. No
    // two views share an int.
    view = Utils.findRequiredView(source, R.id.tv_xinxi, "field 'tvXinxi' and method 'onClick'");
    target.tvXinxi = Utils.castView(view, R.id.tv_xinxi, "field 'tvXinxi'", TextView.class);
    viewTvXinxi = view;
    view.setOnClickListener(new WodeClickListener(target,4));
    view = Utils.findRequiredView(source, R.id.ll_mingxi, "field 'llMingxi' and method 'onClick'");
    target.llMingxi = Utils.castView(view, R.id.ll_mingxi, "field 'llMingxi'", LinearLayout.class);
    viewLlMingxi = view;
    view.setOnClickListener(new WodeClickListener(target,5));
    view = Utils.findRequiredView(source, R.id.ll_yingye, "field 'llYingye' and method 'onClick'");
    target.llYingye = Utils.castView(view, R.id.ll_yingye, "field 'llYingye'", LinearLayout.class);
    viewLlYingye = view;
    view.setOnClickListener(new WodeClickListener(target,6));
    view = Utils.findRequiredView(source, R.id.ll_daicang, "field 'llDaicang' and method 'onClick'");
    target.llDaicang = Utils.castView(view, R.id.ll_daicang, "field 'llDaicang'", LinearLayout.class);
    viewLlDaicang = view;
    view.setOnClickListener(new WodeClickListener(target,7));
    view = Utils.findRequiredView(source, R.id.ll_pingrai, "field 'llPingrai' and method 'onClick'");
    target.llPingrai = Utils.castView(view, R.id.ll_pingrai, "field 'llPingrai'", LinearLayout.class);
    viewLlPingrai = view;
    view.setOnClickListener(new WodeClickListener(target,8));
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onClick'");
    target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
    viewLlKefu = view;
    view.setOnClickListener(new WodeClickListener(target,9));
    view = Utils.findRequiredView(source, R.id.ll_wenti, "field 'llWenti' and method 'onClick'");
    target.llWenti = Utils.castView(view, R.id.ll_wenti, "field 'llWenti'", LinearLayout.class);
    viewLlWenti = view;
    view.setOnClickListener(new WodeClickListener(target,10));
    view = Utils.findRequiredView(source, R.id.ll_fankui, "field 'llFankui' and method 'onClick'");
    target.llFankui = Utils.castView(view, R.id.ll_fankui, "field 'llFankui'", LinearLayout.class);
    viewLlFankui = view;
    view.setOnClickListener(new WodeClickListener(target,11));
    view = Utils.findRequiredView(source, R.id.ll_guanyu, "field 'llGuanyu' and method 'onClick'");
    target.llGuanyu = Utils.castView(view, R.id.ll_guanyu, "field 'llGuanyu'", LinearLayout.class);
    viewLlGuanyu = view;
    view.setOnClickListener(new WodeClickListener(target,12));
    view = Utils.findRequiredView(source, R.id.ll_shezhi, "field 'llShezhi' and method 'onClick'");
    target.llShezhi = Utils.castView(view, R.id.ll_shezhi, "field 'llShezhi'", LinearLayout.class);
    viewLlShezhi = view;
    // llShezhi takes 0 even though nine views were wired before it, so the int is not the view's
    // lookup position.
    view.setOnClickListener(new WodeClickListener(target,0));
    view = Utils.findRequiredView(source, R.id.ll_qianbao, "field 'llQianbao' and method 'onClick'");
    target.llQianbao = Utils.castView(view, R.id.ll_qianbao, "field 'llQianbao'", LinearLayout.class);
    viewLlQianbao = view;
    view.setOnClickListener(new WodeClickListener(target,1));
    // iv is cast to RoundedImageView, the only view here not bound as a TextView or LinearLayout.
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onClick'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", RoundedImageView.class);
    viewIv = view;
    view.setOnClickListener(new WodeClickListener(target,2));
    // These six text views take no listener, so they have no kept View field, and unbind only
    // nulls them on the target.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tvZhanghao'", TextView.class);
    target.tvZichan = Utils.findRequiredViewAsType(source, R.id.tv_zichan, "field 'tvZichan'", TextView.class);
    target.tvBaozhengjin = Utils.findRequiredViewAsType(source, R.id.tv_baozhengjin, "field 'tvBaozhengjin'", TextView.class);
    target.tvYinhangka = Utils.findRequiredViewAsType(source, R.id.tv_yinhangka, "field 'tvYinhangka'", TextView.class);
    target.tvKeti = Utils.findRequiredViewAsType(source, R.id.tv_keti, "field 'tvKeti'", TextView.class);
    // llXinxi is wired last, after the text views, and takes 3, which fills the gap between iv's 2
    // and tvXinxi's 4.
    view = Utils.findRequiredView(source, R.id.ll_xinxi, "field 'llXinxi' and method 'onClick'");
    target.llXinxi = Utils.castView(view, R.id.ll_xinxi, "field 'llXinxi'", LinearLayout.class);
    viewLlXinxi = view;
    view.setOnClickListener(new WodeClickListener(target,3));
  }

  @Override
  public final void unbind() {
    // target is read into a local and the field is nulled before anything else. A second unbind
    // then throws IllegalStateException instead of touching the views again.
    WodeFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen fields the constructor set on the fragment are cleared, including the six that
    // had no listener.
    target.tvXinxi = null;
    target.llMingxi = null;
    target.llYingye = null;
    target.llDaicang = null;
    target.llPingrai = null;
    target.llKefu = null;
    target.llWenti = null;
    target.llFankui = null;
    target.llGuanyu = null;
    target.llShezhi = null;
    target.llQianbao = null;
    target.iv = null;
    target.tvName = null;
    target.tvZhanghao = null;
    target.tvZichan = null;
    target.tvBaozhengjin = null;
    target.tvYinhangka = null;
    target.tvKeti = null;
    target.llXinxi = null;

    // Each of the thirteen kept views has its listener removed before the reference is dropped, so
    // the views no longer point at listeners that were built with the fragment.
    viewTvXinxi.setOnClickListener(null);
    viewTvXinxi = null;
    viewLlMingxi.setOnClickListener(null);
    viewLlMingxi = null;
    viewLlYingye.setOnClickListener(null);
    viewLlYingye = null;
    viewLlDaicang.setOnClickListener(null);
    viewLlDaicang = null;
    viewLlPingrai.setOnClickListener(null);
    viewLlPingrai = null;
    viewLlKefu.setOnClickListener(null);
    viewLlKefu = null;
    viewLlWenti.setOnClickListener(null);
    viewLlWenti = null;
    viewLlFankui.setOnClickListener(null);
    viewLlFankui = null;
    viewLlGuanyu.setOnClickListener(null);
    viewLlGuanyu = null;
    viewLlShezhi.setOnClickListener(null);
    viewLlShezhi = null;
    viewLlQianbao.setOnClickListener(null);
    viewLlQianbao = null;
    viewIv.setOnClickListener(null);
    viewIv = null;
    viewLlXinxi.setOnClickListener(null);
    viewLlXinxi = null;
  }
}
