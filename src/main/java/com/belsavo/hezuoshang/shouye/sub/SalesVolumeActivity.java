/*
 * Shows a line chart of six fixed sample points with MPAndroidChart; nothing is loaded from
 * elsewhere. initView binds the view, turns on touch, drag and pinch zoom, sets up a bottom x axis
 * and a fixed left axis, hides the right axis, then styles the data set and invalidates to draw.
 * The back button only finishes the screen.
 */
package com.belsavo.hezuoshang.shouye.sub;

import android.graphics.Color;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.base.BaseAty;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

import app.annotation.LayoutId;

@LayoutId(R.layout.activity_sales_volume)
public class SalesVolumeActivity extends BaseAty {
    @BindView(R.id.line_chart)
    LineChart lineChart;

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
    @Override
    public void initView() {
        super.initView();
        // Must come before any use of lineChart, which stays null until bound.
        ButterKnife.bind(this);

        // Disable description text
        lineChart.getDescription().setEnabled(false);

        // Enable touch gestures
        lineChart.setTouchEnabled(true);

        // Enable scaling and dragging
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(true);

        // Configure x-axis
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // interval for labels

        // Configure y-axis
        AxisBase leftAxis = lineChart.getAxisLeft();
        // Fixed range 0 to 300 with steps of 100, so setLabelCount(4) gives the labels 0, 100, 200
        // and 300; the sample values, at most 250, stay inside it.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(300f);
        leftAxis.setGranularity(100f);
        leftAxis.setLabelCount(4);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridLineWidth(1f);
        leftAxis.setGridColor(Color.GRAY);

        // Disable right axis
        lineChart.getAxisRight().setEnabled(false);

        // Create sample data
        ArrayList<Entry> entries = new ArrayList<>();
        // x is the point index 0 to 5, and the x granularity of 1 keeps labels on whole indexes.
        entries.add(new Entry(0f, 50f));
        entries.add(new Entry(1f, 120f));
        entries.add(new Entry(2f, 180f));
        entries.add(new Entry(3f, 90f));
        entries.add(new Entry(4f, 250f));
        entries.add(new Entry(5f, 210f));

        // The label string is the data set's name in the chart legend.
        LineDataSet dataSet = new LineDataSet(entries, "数据");
        dataSet.setColor(getResources().getColor(R.color.hongse));
        dataSet.setLineWidth(2f);
        dataSet.setCircleColor(getResources().getColor(R.color.hongse));
        dataSet.setCircleRadius(4f);
        dataSet.setDrawCircleHole(true);
        dataSet.setValueTextSize(10f);
        dataSet.setDrawValues(true);
        // Fill is on, with its color taken from R.color.transparent.
        dataSet.setDrawFilled(true);
        dataSet.setFillColor(getResources().getColor(R.color.transparent));


        LineData lineData = new LineData(dataSet);
        lineChart.setData(lineData);
        lineChart.invalidate(); // Refresh chart
    }
}
