/*
 * Connects GuigeAty's layout to its fields for ButterKnife. The constructor looks up each view by
 * id, assigns it to the activity field, and for the nine clickable ids attaches a listener that
 * forwards to target.onClick. Each clickable view is also kept here so unbind can detach its
 * listener. unbind nulls the activity's view fields and this binding's references, and a second
 * call throws.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class GuigeAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public GuigeAty target;

  /**
   * The viewXxx fields exist only so unbind can detach the listeners it attached.
   */
  public View viewIvBack;

  public View viewTvDanwei;

  public View viewLlYajinAnniu;

  public View viewTvDanwei1;

  public View viewTvGengduo;

  public View viewTvDanwei2;

  public View viewLlYajin;

  public View viewTvQueren;

  public View viewTvTianjia;

  /**
   * findRequiredView throws if the layout lacks the id, and the quoted text names the field and
   * method in that error. castView checks that the view has the declared type before assigning it.
   */
  public GuigeAty_ViewBinding(final GuigeAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // A DebouncingOnClickListener drops a click that comes in before the previous click's reset
    // has run, so fast double taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etShuliang = Utils.findRequiredViewAsType(source, R.id.et_shuliang, "field 'etShuliang'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_danwei, "field 'tvDanwei' and method 'onClick'");
    target.tvDanwei = Utils.castView(view, R.id.tv_danwei, "field 'tvDanwei'", TextView.class);
    viewTvDanwei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivYajin = Utils.findRequiredViewAsType(source, R.id.iv_yajin, "field 'ivYajin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_yajin_anniu, "field 'llYajinAnniu' and method 'onClick'");
    target.llYajinAnniu = Utils.castView(view, R.id.ll_yajin_anniu, "field 'llYajinAnniu'", LinearLayout.class);
    viewLlYajinAnniu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_danwei1, "field 'tvDanwei1' and method 'onClick'");
    target.tvDanwei1 = Utils.castView(view, R.id.tv_danwei1, "field 'tvDanwei1'", TextView.class);
    viewTvDanwei1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gengduo, "field 'tvGengduo' and method 'onClick'");
    target.tvGengduo = Utils.castView(view, R.id.tv_gengduo, "field 'tvGengduo'", TextView.class);
    viewTvGengduo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etYajin = Utils.findRequiredViewAsType(source, R.id.et_yajin, "field 'etYajin'", EditText.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_danwei2, "field 'tvDanwei2' and method 'onClick'");
    target.tvDanwei2 = Utils.castView(view, R.id.tv_danwei2, "field 'tvDanwei2'", TextView.class);
    viewTvDanwei2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etYajinName = Utils.findRequiredViewAsType(source, R.id.et_yajin_name, "field 'etYajinName'", EditText.class);
    // ll_yajin gets a listener too, so its clicks also go to onClick.
    view = Utils.findRequiredView(source, R.id.ll_yajin, "field 'llYajin' and method 'onClick'");
    target.llYajin = Utils.castView(view, R.id.ll_yajin, "field 'llYajin'", LinearLayout.class);
    viewLlYajin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'onClick'");
    target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
    viewTvQueren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tianjia, "field 'tvTianjia' and method 'onClick'");
    target.tvTianjia = Utils.castView(view, R.id.tv_tianjia, "field 'tvTianjia'", TextView.class);
    viewTvTianjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads target into a local and then clears the field, so every later call fails the null check.
   */
  @Override
  public final void unbind() {
    GuigeAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etShuliang = null;
    target.tvDanwei = null;
    target.ivYajin = null;
    target.llYajinAnniu = null;
    target.tvDanwei1 = null;
    target.tvGengduo = null;
    target.etYajin = null;
    target.tvYuan = null;
    target.tvDanwei2 = null;
    target.etYajinName = null;
    target.llYajin = null;
    target.recy = null;
    target.tvQueren = null;
    target.tvTianjia = null;

    // Detaching the listeners drops the anonymous instances that hold a reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvDanwei.setOnClickListener(null);
    viewTvDanwei = null;
    viewLlYajinAnniu.setOnClickListener(null);
    viewLlYajinAnniu = null;
    viewTvDanwei1.setOnClickListener(null);
    viewTvDanwei1 = null;
    viewTvGengduo.setOnClickListener(null);
    viewTvGengduo = null;
    viewTvDanwei2.setOnClickListener(null);
    viewTvDanwei2 = null;
    viewLlYajin.setOnClickListener(null);
    viewLlYajin = null;
    viewTvQueren.setOnClickListener(null);
    viewTvQueren = null;
    viewTvTianjia.setOnClickListener(null);
    viewTvTianjia = null;
  }
}
