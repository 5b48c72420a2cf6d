/*
 * ButterKnife view binding for ShezhiAty, built when the activity calls ButterKnife.bind(this).
 * The constructor looks up every annotated view in the source hierarchy and writes it into the
 * activity's fields. It also attaches a ShezhiClickListener with a fixed index to each clickable
 * view. unbind reverses all of this and can run only once per instance.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class ShezhiAty_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and the null value also marks the bindings as already cleared.
   */
  public ShezhiAty target;

  /**
   * Clickable views are kept here as plain View references so that unbind can detach their
   * listeners after the activity's typed fields are nulled.
   */
  public View ivBackView;

  public View llShoujiView;

  public View llMimaView;

  public View llXieyiView;

  public View llQingchuView;

  public View llGengxinView;

  public View tvTuichuView;

  public View tvZhuxiaoView;

  public ShezhiAty_ViewBinding(final ShezhiAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout and puts the description
    // string in the message. A renamed id therefore fails at bind time rather than showing up
    // later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Indices follow binding order: 0 iv_back, 1 ll_shouji, 2 ll_mima, 3 ll_xieyi, 4 ll_qingchu, 5
    // ll_gengxin, 6 tv_tuichu, 7 tv_zhuxiao. Reordering these lines changes which index each view
    // carries.
    view.setOnClickListener(new ShezhiClickListener(target, 0));
    // Views without a click handler are looked up and cast in a single call and are not kept in
    // this class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shouji, "field 'llShouji' and method 'onClick'");
    target.llShouji = Utils.castView(view, R.id.ll_shouji, "field 'llShouji'", LinearLayout.class);
    llShoujiView = view;
    view.setOnClickListener(new ShezhiClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.ll_mima, "field 'llMima' and method 'onClick'");
    target.llMima = Utils.castView(view, R.id.ll_mima, "field 'llMima'", LinearLayout.class);
    llMimaView = view;
    view.setOnClickListener(new ShezhiClickListener(target, 2));
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "field 'llXieyi' and method 'onClick'");
    target.llXieyi = Utils.castView(view, R.id.ll_xieyi, "field 'llXieyi'", LinearLayout.class);
    llXieyiView = view;
    view.setOnClickListener(new ShezhiClickListener(target, 3));
    view = Utils.findRequiredView(source, R.id.ll_qingchu, "field 'llQingchu' and method 'onClick'");
    target.llQingchu = Utils.castView(view, R.id.ll_qingchu, "field 'llQingchu'", LinearLayout.class);
    llQingchuView = view;
    view.setOnClickListener(new ShezhiClickListener(target, 4));
    view = Utils.findRequiredView(source, R.id.ll_gengxin, "field 'llGengxin' and method 'onClick'");
    target.llGengxin = Utils.castView(view, R.id.ll_gengxin, "field 'llGengxin'", LinearLayout.class);
    llGengxinView = view;
    view.setOnClickListener(new ShezhiClickListener(target, 5));
    view = Utils.findRequiredView(source, R.id.tv_tuichu, "field 'tvTuichu' and method 'onClick'");
    target.tvTuichu = Utils.castView(view, R.id.tv_tuichu, "field 'tvTuichu'", TextView.class);
    tvTuichuView = view;
    view.setOnClickListener(new ShezhiClickListener(target, 6));
    view = Utils.findRequiredView(source, R.id.tv_zhuxiao, "field 'tvZhuxiao' and method 'onClick'");
    target.tvZhuxiao = Utils.castView(view, R.id.tv_zhuxiao, "field 'tvZhuxiao'", TextView.class);
    tvZhuxiaoView = view;
    view.setOnClickListener(new ShezhiClickListener(target, 7));
    target.tvHuancun = Utils.findRequiredViewAsType(source, R.id.tv_huancun, "field 'tvHuancun'", TextView.class);
  }

  @Override
  public final void unbind() {
    ShezhiAty target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are released first. Then each stored view loses its listener, so the views
    // no longer reference the ShezhiClickListener objects built with the activity.
    target.ivBack = null;
    target.tvTitle = null;
    target.llShouji = null;
    target.llMima = null;
    target.llXieyi = null;
    target.llQingchu = null;
    target.llGengxin = null;
    target.tvTuichu = null;
    target.tvZhuxiao = null;
    target.tvHuancun = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llShoujiView.setOnClickListener(null);
    llShoujiView = null;
    llMimaView.setOnClickListener(null);
    llMimaView = null;
    llXieyiView.setOnClickListener(null);
    llXieyiView = null;
    llQingchuView.setOnClickListener(null);
    llQingchuView = null;
    llGengxinView.setOnClickListener(null);
    llGengxinView = null;
    tvTuichuView.setOnClickListener(null);
    tvTuichuView = null;
    tvZhuxiaoView.setOnClickListener(null);
    tvZhuxiaoView = null;
  }
}
