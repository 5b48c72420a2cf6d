/*
 * Wires KaiPiaoInfoAty to its layout: the constructor finds each of the nineteen views by id,
 * casts it and stores it on the target's fields. The five clickable views (iv_back, ll_neirong,
 * tv_fuzhi, tv_huichuan, tv_chakan) also get an InvoiceInfoClickListener built with the target and
 * a distinct integer from 0 to 4, and this object keeps a reference to each. unbind reverses all
 * of it: it nulls every field on the target, removes the five listeners and drops the kept
 * references; a second call throws.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class KaiPiaoInfoAty_ViewBinding implements Unbinder {
  public KaiPiaoInfoAty target;

  /**
   * Kept so unbind can remove the listener; the target's ivBack field is cleared separately.
   */
  public View viewIvBack;

  public View viewLlNeirong;

  public View viewTvFuzhi;

  public View viewTvHuichuan;

  public View viewTvChakan;

  @UiThread
  public KaiPiaoInfoAty_ViewBinding(final KaiPiaoInfoAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, using the description string, when the id is
    // absent from source; castView does the same when the view has a different type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Integer 0 goes to iv_back; the next clickable views in this constructor get 1, 2, 3 and 4 in
    // the order they are bound.
    view.setOnClickListener(new InvoiceInfoClickListener(target, 0));
    // Views without click handling are found and cast in one step.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvWenan = Utils.findRequiredViewAsType(source, R.id.tv_wenan, "field 'tvWenan'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    target.tvLeixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tvLeixing'", TextView.class);
    target.tvTaitou = Utils.findRequiredViewAsType(source, R.id.tv_taitou, "field 'tvTaitou'", TextView.class);
    target.tvShuihao = Utils.findRequiredViewAsType(source, R.id.tv_shuihao, "field 'tvShuihao'", TextView.class);
    target.tvYinhang = Utils.findRequiredViewAsType(source, R.id.tv_yinhang, "field 'tvYinhang'", TextView.class);
    target.tvZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tvZhanghao'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_neirong, "field 'llNeirong' and method 'onClick'");
    target.llNeirong = Utils.castView(view, R.id.ll_neirong, "field 'llNeirong'", LinearLayout.class);
    viewLlNeirong = view;
    view.setOnClickListener(new InvoiceInfoClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.tv_fuzhi, "field 'tvFuzhi' and method 'onClick'");
    target.tvFuzhi = Utils.castView(view, R.id.tv_fuzhi, "field 'tvFuzhi'", TextView.class);
    viewTvFuzhi = view;
    view.setOnClickListener(new InvoiceInfoClickListener(target, 2));
    view = Utils.findRequiredView(source, R.id.tv_huichuan, "field 'tvHuichuan' and method 'onClick'");
    target.tvHuichuan = Utils.castView(view, R.id.tv_huichuan, "field 'tvHuichuan'", TextView.class);
    viewTvHuichuan = view;
    view.setOnClickListener(new InvoiceInfoClickListener(target, 3));
    view = Utils.findRequiredView(source, R.id.tv_chakan, "field 'tvChakan' and method 'onClick'");
    target.tvChakan = Utils.castView(view, R.id.tv_chakan, "field 'tvChakan'", TextView.class);
    viewTvChakan = view;
    view.setOnClickListener(new InvoiceInfoClickListener(target, 4));
    target.tv111 = Utils.findRequiredViewAsType(source, R.id.tv111, "field 'tv111'", TextView.class);
    target.tvMingxi = Utils.findRequiredViewAsType(source, R.id.tv_mingxi, "field 'tvMingxi'", TextView.class);
  }

  @Override
  public final void unbind() {
    KaiPiaoInfoAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check above instead of
    // touching the fields again.
    this.target = null;

    target.ivBack = null;
    target.tvStatus = null;
    target.tvWenan = null;
    target.iv = null;
    target.tvBianhao = null;
    target.tvJine = null;
    target.tvLeixing = null;
    target.tvTaitou = null;
    target.tvShuihao = null;
    target.tvYinhang = null;
    target.tvZhanghao = null;
    target.tvDizhi = null;
    target.tvDianhua = null;
    target.llNeirong = null;
    target.tvFuzhi = null;
    target.tvHuichuan = null;
    target.tvChakan = null;
    target.tv111 = null;
    target.tvMingxi = null;

    // Removing each listener drops the views' references to the listener objects that were given
    // the target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlNeirong.setOnClickListener(null);
    viewLlNeirong = null;
    viewTvFuzhi.setOnClickListener(null);
    viewTvFuzhi = null;
    viewTvHuichuan.setOnClickListener(null);
    viewTvHuichuan = null;
    viewTvChakan.setOnClickListener(null);
    viewTvChakan = null;
  }
}
