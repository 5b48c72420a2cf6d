/*
 * Binds SalesVolumeActivity's chart and back button. The constructor requires both ids in the
 * layout, stores the chart and gives the back view a MultiActivityClickListener built with 15 and
 * the activity. unbind may run once: it nulls the chart and removes that listener.
 */
package com.belsavo.hezuoshang.shouye.sub;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.login.MultiActivityClickListener;
import com.github.mikephil.charting.charts.LineChart;

public class SalesVolumeActivity_ViewBinding implements Unbinder {
  public SalesVolumeActivity target;

  public View viewIvBack;

  public SalesVolumeActivity_ViewBinding(final SalesVolumeActivity target, View source) {
    this.target = target;

    View view;
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new MultiActivityClickListener(15, target));
  }

  @Override
  public void unbind() {
    SalesVolumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
