/*
 * Binds WeiguiInfoAty's views by id from the source view. It wires iv_back, ll_shensu_shibai and
 * tv_shensu to ViolationInfoClickListener with codes 0, 1 and 2, and keeps those three views in
 * its own fields. unbind() nulls the activity's fields, then detaches the listeners through the
 * kept views. It throws if called a second time.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class WeiguiInfoAty_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already gone.
   */
  public WeiguiInfoAty target;

  /**
   * Held apart from target.ivBack so its listener can still be removed after that field is nulled.
   */
  public View ivBackView;

  public View llShensuShibaiView;

  public View tvShensuView;

  public WeiguiInfoAty_ViewBinding(final WeiguiInfoAty target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the message of the exception thrown when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The code passed in is the only thing that tells these listeners apart: 0 here, 1 for
    // ll_shensu_shibai, 2 for tv_shensu.
    view.setOnClickListener(new ViolationInfoClickListener(target, 0));
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvWenan = Utils.findRequiredViewAsType(source, R.id.tv_wenan, "field 'tvWenan'", TextView.class);
    target.tvMingcheng = Utils.findRequiredViewAsType(source, R.id.tv_mingcheng, "field 'tvMingcheng'", TextView.class);
    target.tvWeiguiShijian = Utils.findRequiredViewAsType(source, R.id.tv_weigui_shijian, "field 'tvWeiguiShijian'", TextView.class);
    target.tvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
    target.tvChuzhiYuanyin = Utils.findRequiredViewAsType(source, R.id.tv_chuzhi_yuanyin, "field 'tvChuzhiYuanyin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shensu_shibai, "field 'llShensuShibai' and method 'onClick'");
    // castView throws if the found view is not a LinearLayout.
    target.llShensuShibai = Utils.castView(view, R.id.ll_shensu_shibai, "field 'llShensuShibai'", LinearLayout.class);
    llShensuShibaiView = view;
    view.setOnClickListener(new ViolationInfoClickListener(target, 1));
    target.tvShensuYuanyin = Utils.findRequiredViewAsType(source, R.id.tv_shensu_yuanyin, "field 'tvShensuYuanyin'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_shensu, "field 'tvShensu' and method 'onClick'");
    target.tvShensu = Utils.castView(view, R.id.tv_shensu, "field 'tvShensu'", TextView.class);
    tvShensuView = view;
    view.setOnClickListener(new ViolationInfoClickListener(target, 2));
    target.llShensu = Utils.findRequiredViewAsType(source, R.id.ll_shensu, "field 'llShensu'", LinearLayout.class);
    target.tvShensuNeirong = Utils.findRequiredViewAsType(source, R.id.tv_shensu_neirong, "field 'tvShensuNeirong'", TextView.class);
    target.llShensuNeirong = Utils.findRequiredViewAsType(source, R.id.ll_shensu_neirong, "field 'llShensuNeirong'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public final void unbind() {
    // Copying target to a local and then clearing the field makes any later unbind throw, while
    // the rest of this call can still use the copy.
    WeiguiInfoAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvStatus = null;
    target.tvWenan = null;
    target.tvMingcheng = null;
    target.tvWeiguiShijian = null;
    target.tvBianhao = null;
    target.tvChuzhiYuanyin = null;
    target.llShensuShibai = null;
    target.tvShensuYuanyin = null;
    target.recy = null;
    target.tvShensu = null;
    target.llShensu = null;
    target.tvShensuNeirong = null;
    target.llShensuNeirong = null;
    target.tvNum = null;

    // The listeners are detached through the saved views because the activity's fields were nulled
    // above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llShensuShibaiView.setOnClickListener(null);
    llShensuShibaiView = null;
    tvShensuView.setOnClickListener(null);
    tvShensuView = null;
  }
}
