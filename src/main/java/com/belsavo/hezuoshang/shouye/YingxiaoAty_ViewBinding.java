/*
 * Binds YingxiaoAty's back button, title and four menu entries by id from the source view. It
 * attaches PromotionClickListener with codes 0 to 4 to the five clickable views, in the order
 * iv_back, tv_shezhi_cuxiao, tv_quanbu_cuxiao, tv_shezhi_manjian and tv_quanbu_manjian. unbind()
 * nulls the activity's fields, detaches each listener through the views this binder kept, and
 * throws if it is called again.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class YingxiaoAty_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked so that a second call is rejected.
   */
  public YingxiaoAty target;

  /**
   * This and the next four fields hold the clickable views, so unbind can remove their listeners
   * after the activity's fields are nulled.
   */
  public View ivBackView;

  public View tvShezhiCuxiaoView;

  public View tvQuanbuCuxiaoView;

  public View tvShezhiManjianView;

  public View tvQuanbuManjianView;

  public YingxiaoAty_ViewBinding(final YingxiaoAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each listener gets the activity and its own code, and only the code tells the five instances
    // apart.
    view.setOnClickListener(new PromotionClickListener(target, 0));
    // tv_title has no click handler, so only its field is bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shezhi_cuxiao, "field 'tvShezhiCuxiao' and method 'onClick'");
    target.tvShezhiCuxiao = Utils.castView(view, R.id.tv_shezhi_cuxiao, "field 'tvShezhiCuxiao'", TextView.class);
    tvShezhiCuxiaoView = view;
    view.setOnClickListener(new PromotionClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.tv_quanbu_cuxiao, "field 'tvQuanbuCuxiao' and method 'onClick'");
    target.tvQuanbuCuxiao = Utils.castView(view, R.id.tv_quanbu_cuxiao, "field 'tvQuanbuCuxiao'", TextView.class);
    tvQuanbuCuxiaoView = view;
    view.setOnClickListener(new PromotionClickListener(target, 2));
    view = Utils.findRequiredView(source, R.id.tv_shezhi_manjian, "field 'tvShezhiManjian' and method 'onClick'");
    target.tvShezhiManjian = Utils.castView(view, R.id.tv_shezhi_manjian, "field 'tvShezhiManjian'", TextView.class);
    tvShezhiManjianView = view;
    view.setOnClickListener(new PromotionClickListener(target, 3));
    view = Utils.findRequiredView(source, R.id.tv_quanbu_manjian, "field 'tvQuanbuManjian' and method 'onClick'");
    target.tvQuanbuManjian = Utils.castView(view, R.id.tv_quanbu_manjian, "field 'tvQuanbuManjian'", TextView.class);
    tvQuanbuManjianView = view;
    view.setOnClickListener(new PromotionClickListener(target, 4));
  }

  @Override
  public final void unbind() {
    YingxiaoAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvShezhiCuxiao = null;
    target.tvQuanbuCuxiao = null;
    target.tvShezhiManjian = null;
    target.tvQuanbuManjian = null;

    // Detaching the listeners drops each view's reference to a listener that holds the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvShezhiCuxiaoView.setOnClickListener(null);
    tvShezhiCuxiaoView = null;
    tvQuanbuCuxiaoView.setOnClickListener(null);
    tvQuanbuCuxiaoView = null;
    tvShezhiManjianView.setOnClickListener(null);
    tvShezhiManjianView = null;
    tvQuanbuManjianView.setOnClickListener(null);
    tvQuanbuManjianView = null;
  }
}
