/*
 * Connects a DataAnalysisAty's view fields to views found by id under a root view. It attaches a
 * DataAnalysisClickListener to each of the six clickable views and keeps those views so unbind can
 * detach them. The constructor must run before the activity touches its view fields. unbind nulls
 * those fields, drops the listeners and may be called only once.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.github.mikephil.charting.charts.LineChart;

public class DataAnalysisAty_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, and a second unbind uses that null to
   * detect it.
   */
  public DataAnalysisAty target;

  /**
   * These six references exist only so unbind can remove the click listeners it set.
   */
  public View ivBackView;
  public View llXiaoshouView;
  public View llDingdanView;
  public View llDanjiaView;
  public View llXiaoliangView;
  public View llChengjiaoView;

  /**
   * Each lookup throws if the id is absent under source or the view has the wrong type, so a
   * layout missing any bound view fails here rather than later.
   */
  public DataAnalysisAty_ViewBinding(final DataAnalysisAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each clickable view gets its own listener built with the target and a distinct index, 0 for
    // iv_back up to 5 for ll_chengjiao, in binding order.
    view.setOnClickListener(new DataAnalysisClickListener(target, 0));
    // This combines the find and cast steps for views that need no listener, so no extra field is
    // kept for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvXiaoshou = Utils.findRequiredViewAsType(source, R.id.tv_xiaoshou, "field 'tvXiaoshou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xiaoshou, "field 'llXiaoshou' and method 'onClick'");
    target.llXiaoshou = Utils.castView(view, R.id.ll_xiaoshou, "field 'llXiaoshou'", LinearLayout.class);
    llXiaoshouView = view;
    view.setOnClickListener(new DataAnalysisClickListener(target, 1));
    target.tvDingdan = Utils.findRequiredViewAsType(source, R.id.tv_dingdan, "field 'tvDingdan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dingdan, "field 'llDingdan' and method 'onClick'");
    target.llDingdan = Utils.castView(view, R.id.ll_dingdan, "field 'llDingdan'", LinearLayout.class);
    llDingdanView = view;
    view.setOnClickListener(new DataAnalysisClickListener(target, 2));
    target.tvDanjia = Utils.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tvDanjia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_danjia, "field 'llDanjia' and method 'onClick'");
    target.llDanjia = Utils.castView(view, R.id.ll_danjia, "field 'llDanjia'", LinearLayout.class);
    llDanjiaView = view;
    view.setOnClickListener(new DataAnalysisClickListener(target, 3));
    target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xiaoliang, "field 'llXiaoliang' and method 'onClick'");
    target.llXiaoliang = Utils.castView(view, R.id.ll_xiaoliang, "field 'llXiaoliang'", LinearLayout.class);
    llXiaoliangView = view;
    view.setOnClickListener(new DataAnalysisClickListener(target, 4));
    target.tvChengjiao = Utils.findRequiredViewAsType(source, R.id.tv_chengjiao, "field 'tvChengjiao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chengjiao, "field 'llChengjiao' and method 'onClick'");
    target.llChengjiao = Utils.castView(view, R.id.ll_chengjiao, "field 'llChengjiao'", LinearLayout.class);
    llChengjiaoView = view;
    view.setOnClickListener(new DataAnalysisClickListener(target, 5));
    target.tvXiaoshou1 = Utils.findRequiredViewAsType(source, R.id.tv_xiaoshou1, "field 'tvXiaoshou1'", TextView.class);
    target.tvXiaoshou2 = Utils.findRequiredViewAsType(source, R.id.tv_xiaoshou2, "field 'tvXiaoshou2'", TextView.class);
    target.tvDingdan1 = Utils.findRequiredViewAsType(source, R.id.tv_dingdan1, "field 'tvDingdan1'", TextView.class);
    target.tvDingdan2 = Utils.findRequiredViewAsType(source, R.id.tv_dingdan2, "field 'tvDingdan2'", TextView.class);
    target.tvDanjia1 = Utils.findRequiredViewAsType(source, R.id.tv_danjia1, "field 'tvDanjia1'", TextView.class);
    target.tvDanjia2 = Utils.findRequiredViewAsType(source, R.id.tv_danjia2, "field 'tvDanjia2'", TextView.class);
    target.tvXiaoliang1 = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang1, "field 'tvXiaoliang1'", TextView.class);
    target.tvXiaoliang2 = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang2, "field 'tvXiaoliang2'", TextView.class);
    target.tvChengjiao1 = Utils.findRequiredViewAsType(source, R.id.tv_chengjiao1, "field 'tvChengjiao1'", TextView.class);
    target.tvChengjiao2 = Utils.findRequiredViewAsType(source, R.id.tv_chengjiao2, "field 'tvChengjiao2'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
  }

  @Override
  public final void unbind() {
    // A local copy lets the field be cleared first while the activity's fields are still
    // reachable.
    DataAnalysisAty target = this.target;
    // A second unbind call ends here with an IllegalStateException instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvXiaoshou = null;
    target.llXiaoshou = null;
    target.tvDingdan = null;
    target.llDingdan = null;
    target.tvDanjia = null;
    target.llDanjia = null;
    target.tvXiaoliang = null;
    target.llXiaoliang = null;
    target.tvChengjiao = null;
    target.llChengjiao = null;
    target.tvXiaoshou1 = null;
    target.tvXiaoshou2 = null;
    target.tvDingdan1 = null;
    target.tvDingdan2 = null;
    target.tvDanjia1 = null;
    target.tvDanjia2 = null;
    target.tvXiaoliang1 = null;
    target.tvXiaoliang2 = null;
    target.tvChengjiao1 = null;
    target.tvChengjiao2 = null;
    target.lineChart = null;

    // Listeners are removed through the kept view references, since the activity's own fields are
    // already null by this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llXiaoshouView.setOnClickListener(null);
    llXiaoshouView = null;
    llDingdanView.setOnClickListener(null);
    llDingdanView = null;
    llDanjiaView.setOnClickListener(null);
    llDanjiaView = null;
    llXiaoliangView.setOnClickListener(null);
    llXiaoliangView = null;
    llChengjiaoView.setOnClickListener(null);
    llChengjiaoView = null;
  }
}
