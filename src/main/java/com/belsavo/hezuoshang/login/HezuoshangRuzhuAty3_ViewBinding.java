/*
 * Wires the activity's view fields to views in the inflated layout and sends clicks on ten of them
 * to target.onClick. Each clickable view is also kept in a field of its own so that unbind can
 * detach its listener; the other views are only looked up and cast. Butter Knife's
 * findRequiredView and castView throw when an id is missing or the view has another type, so the
 * layout and the field types must agree. unbind clears every field it set and may run only once.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

/**
 * 认证信息
 */
public class HezuoshangRuzhuAty3_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; unbind uses that null to refuse a second call.
   */
  public HezuoshangRuzhuAty3 target;

  /**
   * Each clickable view is held here only so that unbind can remove its listener.
   */
  public View viewIvBack;

  public View viewLlShijian;

  public View viewLlShijian1;

  public View viewIvShangchuan;

  public View viewIvZheng;

  public View viewIvFan;

  public View viewLlZhinan;

  public View viewTvShang;

  public View viewTvTijiao;

  public View viewLlKefu;

  public HezuoshangRuzhuAty3_ViewBinding(final HezuoshangRuzhuAty3 target, View source) {
    this.target = target;

    View view;
    // For clickable views the order is find, cast into the target field, store, then attach the
    // listener; views that are not clicked use findRequiredViewAsType alone.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap runs onClick once. This keeps, for example, the submit button from sending
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shijian, "field 'llShijian' and method 'onClick'");
    target.llShijian = Utils.castView(view, R.id.ll_shijian, "field 'llShijian'", LinearLayout.class);
    viewLlShijian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shijian1, "field 'llShijian1' and method 'onClick'");
    target.llShijian1 = Utils.castView(view, R.id.ll_shijian1, "field 'llShijian1'", LinearLayout.class);
    viewLlShijian1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shangchuan, "field 'ivShangchuan' and method 'onClick'");
    target.ivShangchuan = Utils.castView(view, R.id.iv_shangchuan, "field 'ivShangchuan'", ImageView.class);
    viewIvShangchuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zheng, "field 'ivZheng' and method 'onClick'");
    target.ivZheng = Utils.castView(view, R.id.iv_zheng, "field 'ivZheng'", ImageView.class);
    viewIvZheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fan, "field 'ivFan' and method 'onClick'");
    target.ivFan = Utils.castView(view, R.id.iv_fan, "field 'ivFan'", ImageView.class);
    viewIvFan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etFuzeren = Utils.findRequiredViewAsType(source, R.id.et_fuzeren, "field 'etFuzeren'", EditText.class);
    // The layout must contain et_id, or construction throws, even though the activity's handlers
    // never read this field.
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etZhengjian = Utils.findRequiredViewAsType(source, R.id.et_zhengjian, "field 'etZhengjian'", EditText.class);
    target.etShouji = Utils.findRequiredViewAsType(source, R.id.et_shouji, "field 'etShouji'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_zhinan, "field 'llZhinan' and method 'onClick'");
    target.llZhinan = Utils.castView(view, R.id.ll_zhinan, "field 'llZhinan'", LinearLayout.class);
    viewLlZhinan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shang, "field 'tvShang' and method 'onClick'");
    target.tvShang = Utils.castView(view, R.id.tv_shang, "field 'tvShang'", TextView.class);
    viewTvShang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onClick'");
    target.tvTijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    viewTvTijiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    target.tvShijian1 = Utils.findRequiredViewAsType(source, R.id.tv_shijian1, "field 'tvShijian1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onClick'");
    target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
    viewLlKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDaima = Utils.findRequiredViewAsType(source, R.id.et_daima, "field 'etDaima'", EditText.class);
    target.etMingcheng = Utils.findRequiredViewAsType(source, R.id.et_mingcheng, "field 'etMingcheng'", EditText.class);
    target.etDizhi = Utils.findRequiredViewAsType(source, R.id.et_dizhi, "field 'etDizhi'", EditText.class);
  }

  @Override
  public final void unbind() {
    HezuoshangRuzhuAty3 target = this.target;
    // A second unbind throws IllegalStateException instead of acting on an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields means the activity no longer holds the view tree through
    // them.
    target.ivBack = null;
    target.tvTitle = null;
    target.llShijian = null;
    target.llShijian1 = null;
    target.ivShangchuan = null;
    target.ivZheng = null;
    target.ivFan = null;
    target.etFuzeren = null;
    target.etId = null;
    target.etZhengjian = null;
    target.etShouji = null;
    target.llZhinan = null;
    target.tvShang = null;
    target.tvTijiao = null;
    target.tvShijian = null;
    target.tvShijian1 = null;
    target.llKefu = null;
    target.etDaima = null;
    target.etMingcheng = null;
    target.etDizhi = null;

    // Removing the listeners drops the anonymous classes, which hold the target, from the views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlShijian.setOnClickListener(null);
    viewLlShijian = null;
    viewLlShijian1.setOnClickListener(null);
    viewLlShijian1 = null;
    viewIvShangchuan.setOnClickListener(null);
    viewIvShangchuan = null;
    viewIvZheng.setOnClickListener(null);
    viewIvZheng = null;
    viewIvFan.setOnClickListener(null);
    viewIvFan = null;
    viewLlZhinan.setOnClickListener(null);
    viewLlZhinan = null;
    viewTvShang.setOnClickListener(null);
    viewTvShang = null;
    viewTvTijiao.setOnClickListener(null);
    viewTvTijiao = null;
    viewLlKefu.setOnClickListener(null);
    viewLlKefu = null;
  }
}
