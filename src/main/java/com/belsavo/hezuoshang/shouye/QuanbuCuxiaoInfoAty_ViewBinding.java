/*
 * Binds QuanbuCuxiaoInfoAty's views in the style of Butter Knife. The constructor looks up each
 * required view in source, stores it in the activity's fields and attaches listeners to the three
 * clickable ones. Those three views are also kept here, so unbind can detach their listeners after
 * it clears the activity's fields. The constructor needs the content view to exist already, and
 * unbind may run only once per binding.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

/**
 * Binds QuanbuCuxiaoInfoAty. The back, change-price and cancel views each get a
 * QuanbuCuxiaoClickListener (modes 0, 1, 2), which all call onClick(View).
 */
public class QuanbuCuxiaoInfoAty_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  public QuanbuCuxiaoInfoAty target;
  /**
   * These three references let unbind reach the clickable views after the activity's own fields
   * have been nulled.
   */
  public View ivBackView;
  public View tvXiugaiView;
  public View tvQuxiaoView;

  public QuanbuCuxiaoInfoAty_ViewBinding(final QuanbuCuxiaoInfoAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if source lacks the id, so a layout without
    // iv_back fails here rather than on first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the view against ImageView and throws, naming the field, if the type
    // differs.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new QuanbuCuxiaoClickListener(target, 0));
    view = Utils.findRequiredView(source, R.id.tv_xiugai, "field 'tvXiugai' and method 'onClick'");
    target.tvXiugai = Utils.castView(view, R.id.tv_xiugai, "field 'tvXiugai'", TextView.class);
    tvXiugaiView = view;
    view.setOnClickListener(new QuanbuCuxiaoClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tvQuxiao' and method 'onClick'");
    target.tvQuxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
    tvQuxiaoView = view;
    view.setOnClickListener(new QuanbuCuxiaoClickListener(target, 2));
    // The remaining views are display-only. Each is looked up and cast in one step and gets no
    // listener.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.llShangjia = Utils.findRequiredViewAsType(source, R.id.ll_shangjia, "field 'llShangjia'", LinearLayout.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
    target.llJiage = Utils.findRequiredViewAsType(source, R.id.ll_jiage, "field 'llJiage'", LinearLayout.class);
    target.tvKucun = Utils.findRequiredViewAsType(source, R.id.tv_kucun, "field 'tvKucun'", TextView.class);
    target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    target.tvCuxiao = Utils.findRequiredViewAsType(source, R.id.tv_cuxiao, "field 'tvCuxiao'", TextView.class);
    target.tvYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tvYuanjia'", TextView.class);
    target.tvKaishiShijian = Utils.findRequiredViewAsType(source, R.id.tv_kaishi_shijian, "field 'tvKaishiShijian'", TextView.class);
    target.tvJieshuShijian = Utils.findRequiredViewAsType(source, R.id.tv_jieshu_shijian, "field 'tvJieshuShijian'", TextView.class);
    target.llFahuo = Utils.findRequiredViewAsType(source, R.id.ll_fahuo, "field 'llFahuo'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.llBuchong = Utils.findRequiredViewAsType(source, R.id.ll_buchong, "field 'llBuchong'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so that the field can be cleared before the activity's views
    // are nulled.
    QuanbuCuxiaoInfoAty target = this.target;
    // A second call finds target null and throws, so unbind must pair with exactly one constructor
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvXiugai = null;
    target.tvQuxiao = null;
    target.tvStatus = null;
    target.tvName = null;
    target.iv = null;
    target.llShangjia = null;
    target.tvGuige = null;
    target.tvJiage = null;
    target.llJiage = null;
    target.tvKucun = null;
    target.tvXiaoliang = null;
    target.tvCuxiao = null;
    target.tvYuanjia = null;
    target.tvKaishiShijian = null;
    target.tvJieshuShijian = null;
    target.llFahuo = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.llBuchong = null;

    // Detaching each listener drops the view's hold on a listener that was built with the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvXiugaiView.setOnClickListener(null);
    tvXiugaiView = null;
    tvQuxiaoView.setOnClickListener(null);
    tvQuxiaoView = null;
  }
}
