/*
 * Fills DataAnalysisAty from two server responses, and the mode decides which. Mode 0 copies ten
 * today_* fields, five values and their _text labels, into pairs of TextViews. Any other mode
 * turns the time_stamp, yesterday and day entries into string lists and stores them on the
 * activity as tertiaryValues, secondaryValues and primaryValues. It then calls addLineSeries twice
 * and gives the chart a LineData built from activity.dataSets. TimeAxisFormatter reads
 * tertiaryValues to label the x axis, so those labels depend on this handler having filled that
 * list. Both branches act only when error is null and the code is "1".
 */
package com.belsavo.hezuoshang.shouye;

import com.belsavo.hezuoshang.R;
import com.github.mikephil.charting.data.LineData;
import app.util.AppUtils;
import app.http.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;

public final class DataAnalysisCallback extends HttpCallback {

    public final int mode;
    public final DataAnalysisAty activity;

    public DataAnalysisCallback(DataAnalysisAty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String result, Exception error) {
        switch (mode) {
            case 0:
                if (error == null) {
                    HashMap basic = AppUtils.parseJsonMap(result);
                    String code = (String) basic.get("code");
                    if (code.equals("1")) {
                        String dataStr = (String) basic.get("data");
                        // The data field arrives as a JSON string nested inside the outer object,
                        // so it is parsed a second time to reach the individual figures.
                        HashMap data = AppUtils.parseJsonMap(dataStr);
                        activity.tvXiaoshou1.setText((CharSequence) data.get("today_sales"));
                        activity.tvXiaoshou2.setText((CharSequence) data.get("today_sales_text"));
                        activity.tvDingdan1.setText((CharSequence) data.get("today_order_num"));
                        activity.tvDingdan2.setText((CharSequence) data.get("today_order_num_text"));
                        activity.tvDanjia1.setText((CharSequence) data.get("today_avg_price"));
                        activity.tvDanjia2.setText((CharSequence) data.get("today_avg_price_text"));
                        activity.tvXiaoliang1.setText((CharSequence) data.get("today_sales_volume"));
                        activity.tvXiaoliang2.setText((CharSequence) data.get("today_sales_volume_text"));
                        activity.tvChengjiao1.setText((CharSequence) data.get("today_customer_num"));
                        activity.tvChengjiao2.setText((CharSequence) data.get("today_customer_num_text"));
                    }
                }
                break;
            default:
                if (error == null) {
                    HashMap basic = AppUtils.parseJsonMap(result);
                    String code = (String) basic.get("code");
                    if (code.equals("1")) {
                        String dataStr = (String) basic.get("data");
                        HashMap dataMap = AppUtils.parseJsonMap(dataStr);
                        activity.tertiaryValues = new ArrayList<>();
                        String timeVal = (String) dataMap.get("time_stamp");
                        // The array text is split on commas, and each piece is stripped of braces,
                        // brackets, double quotes and backslashes. For example, ["3600","7200"]
                        // becomes the strings 3600 and 7200. This is plain text handling, not JSON
                        // parsing, so a single value that contained a comma would become two
                        // entries.
                        String[] timeValArr = timeVal.split(",");
                        for (int i = 0; i < timeValArr.length; i++) {
                            activity.tertiaryValues.add(
                                    timeValArr[i]
                                            .replaceAll("[\\{\\}\\[\\]]", "")
                                            .replaceAll("\"", "")
                                            .replaceAll("\\\\", ""));
                        }
                        // The same cleanup gives one string per point for the yesterday series.
                        activity.secondaryValues = new ArrayList<>();
                        String yesterdayVal = (String) dataMap.get("yesterday");
                        String[] yesterdayValArr = yesterdayVal.split(",");
                        for (int i = 0; i < yesterdayValArr.length; i++) {
                            activity.secondaryValues.add(
                                    yesterdayValArr[i]
                                            .replaceAll("[\\{\\}\\[\\]]", "")
                                            .replaceAll("\"", "")
                                            .replaceAll("\\\\", ""));
                        }
                        // The same cleanup is applied to the day series. The three lists line up
                        // index by index only if the server sends arrays of equal length.
                        activity.primaryValues = new ArrayList<>();
                        String todayVal = (String) dataMap.get("day");
                        String[] todayValArr = todayVal.split(",");
                        for (int i = 0; i < todayValArr.length; i++) {
                            activity.primaryValues.add(
                                    todayValArr[i]
                                            .replaceAll("[\\{\\}\\[\\]]", "")
                                            .replaceAll("\"", "")
                                            .replaceAll("\\\\", ""));
                        }
                        // addLineSeries takes a color and an index of 0 or 1, and DataAnalysisAty
                        // decides what each index plots. Both calls run before the LineData is
                        // built, so activity.dataSets already holds the series that LineData
                        // receives.
                        DataAnalysisAty.addLineSeries(activity, activity.getResources().getColor(R.color.hongse), 0);
                        DataAnalysisAty.addLineSeries(activity, activity.getResources().getColor(R.color.lanse), 1);
                        LineData data = new LineData(activity.dataSets);
                        activity.lineChart.setData(data);
                    }
                }
                break;
        }
    }
}
