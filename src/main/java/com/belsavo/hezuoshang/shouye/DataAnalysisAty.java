/*
 * Drives a screen of five selectable metric tabs and a line chart. initView picks the title from
 * the "type" parameter and sends two requests that carry the token. It registers the tab layouts
 * in a fixed order and styles the chart. A tab tap runs highlightTab once per tab to recolor its
 * three texts and move the highlighted background. The static addLineSeries builds a five-point
 * curve from primaryValues or secondaryValues and appends it to dataSets, so the chosen list must
 * already hold at least five numeric strings.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.annotation.LayoutId;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import app.http.HttpClient;
import app.http.RequestParams;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.base.BaseAty;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The layout for this screen comes from the LayoutId annotation; the view fields below are filled
 * by ButterKnife.bind in initView.
 */
@LayoutId(R.layout.activity_data_analysis_aty)
public class DataAnalysisAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_xiaoshou)
    TextView tvXiaoshou;
    @BindView(R.id.ll_xiaoshou)
    LinearLayout llXiaoshou;
    @BindView(R.id.tv_dingdan)
    TextView tvDingdan;
    @BindView(R.id.ll_dingdan)
    LinearLayout llDingdan;
    @BindView(R.id.tv_danjia)
    TextView tvDanjia;
    @BindView(R.id.ll_danjia)
    LinearLayout llDanjia;
    @BindView(R.id.tv_xiaoliang)
    TextView tvXiaoliang;
    @BindView(R.id.ll_xiaoliang)
    LinearLayout llXiaoliang;
    @BindView(R.id.tv_chengjiao)
    TextView tvChengjiao;
    @BindView(R.id.ll_chengjiao)
    LinearLayout llChengjiao;
    @BindView(R.id.tv_xiaoshou1)
    TextView tvXiaoshou1;
    @BindView(R.id.tv_xiaoshou2)
    TextView tvXiaoshou2;
    @BindView(R.id.tv_dingdan1)
    TextView tvDingdan1;
    @BindView(R.id.tv_dingdan2)
    TextView tvDingdan2;
    @BindView(R.id.tv_danjia1)
    TextView tvDanjia1;
    @BindView(R.id.tv_danjia2)
    TextView tvDanjia2;
    @BindView(R.id.tv_xiaoliang1)
    TextView tvXiaoliang1;
    @BindView(R.id.tv_xiaoliang2)
    TextView tvXiaoliang2;
    @BindView(R.id.tv_chengjiao1)
    TextView tvChengjiao1;
    @BindView(R.id.tv_chengjiao2)
    TextView tvChengjiao2;
    @BindView(R.id.lineChart)
    LineChart lineChart;

    /**
     * Tab containers in index order 0 to 4, added in initView; highlightTab's position argument is
     * an index into this list.
     */
    public final ArrayList<LinearLayout> tabLayouts = new ArrayList<>();
    /**
     * Each addLineSeries call appends one set and never removes any, so calling it twice with the
     * same type yields two identical curves.
     */
    public final ArrayList<LineDataSet> dataSets = new ArrayList<>();
    /**
     * Raw list read by addLineSeries when type is not 1: elements 0 to 4 are cast to String and
     * parsed with Float.valueOf, so it must be non-null with at least five numeric strings or the
     * call throws.
     */
    public ArrayList primaryValues;
    /**
     * Same contract as primaryValues, but read only when addLineSeries gets type 1.
     */
    public ArrayList secondaryValues;
    public ArrayList<String> tertiaryValues;

    @Override
    public final void initListener() {

    }

    @Override
    public final void initView() {
        // Views are bound only after super.initView() returns. They must be bound before tvTitle or any
        // other view field is used below.
        super.initView();
        ButterKnife.bind(this);

        // equals is called on the stored value, so it must be non-null; only "0" gives the first
        // title, and every other value, such as "1", takes the else branch.
        if (getParamStore().getString("type").equals("0")) {
            tvTitle.setText("数据分析");
        } else {
            tvTitle.setText("经营分析");
        }

        Calendar calendar = Calendar.getInstance();
        calendar.get(Calendar.YEAR);
        calendar.get(Calendar.MONTH);
        calendar.get(Calendar.DAY_OF_MONTH);

        RequestParams params = new RequestParams();
        RequestParams params1 = AdapterHelpers.putParam(params, "token", token);
        // Both requests send the token; the integer given to each DataAnalysisCallback, 0 for
        // mshop/analysis and 1 for mshop/line, is the only difference between the two callbacks
        // here.
        HttpClient.request(context, "mshop/analysis", params, params1, new DataAnalysisCallback(this, 0));

        RequestParams params2 = new RequestParams();
        HttpClient.request(context, "mshop/line", params2, AdapterHelpers.putParam(params2, "token", token), new DataAnalysisCallback(this, 1));

        // This order must match the positions used in onClick (xiaoshou 0, dingdan 1, danjia 2,
        // xiaoliang 3, chengjiao 4); reordering would highlight the wrong tab's background.
        tabLayouts.add(llXiaoshou);
        tabLayouts.add(llDingdan);
        tabLayouts.add(llDanjia);
        tabLayouts.add(llXiaoliang);
        tabLayouts.add(llChengjiao);

        //设置无标题
        Description description = lineChart.getDescription();
        // This disabled description is replaced at the end of initView by a new Description that
        // is also disabled.
        description.setEnabled(false);
        //图表不可进行触摸操作
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        //图标不可缩放
        lineChart.setScaleEnabled(false);
        //右侧坐标轴不可见
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        lineChart.setDrawGridBackground(false);
        //图表不可拖拽
        lineChart.setDragEnabled(false);
        lineChart.setTouchEnabled(false);
        //去掉边框
        lineChart.setDrawBorders(false);

        //不绘制X轴的垂直栅格线
        lineChart.getXAxis().setDrawGridLines(false);
        //不绘制右侧坐标轴的水平栅格线
        lineChart.getAxisRight().setDrawGridLines(false);
        //左侧坐标轴水平栅格线，同时设置为虚线
        lineChart.getAxisLeft().setDrawGridLines(true);
        // Dashes 10 long with gaps of 10 and phase 0 draw the left-axis grid lines as an evenly
        // dashed line.
        lineChart.getAxisLeft().enableGridDashedLine(10f, 10f, 0f);
        //右侧Y轴不显示
        lineChart.getAxisRight().setEnabled(false);

        //设置图例
        Legend legend = lineChart.getLegend();

        //设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12f);
        //显示位置 左下方
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //是否绘制在图标里面
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // None of these legend settings show while the legend is disabled by the next call; they
        // take effect only if it is enabled again.
        legend.setDrawInside(false);
        //隐藏图例
        legend.setEnabled(false);

        //取消描述
        Description description1 = new Description();
        description1.setEnabled(false);
        lineChart.setDescription(description1);

    }

    /**
     * Each tab case makes one selected call with that tab's index and four unselected calls; the
     * last call whose position isn't 99 decides the backgrounds.
     */
    @OnClick({R.id.iv_back, R.id.ll_xiaoshou, R.id.ll_dingdan, R.id.ll_danjia, R.id.ll_xiaoliang, R.id.ll_chengjiao})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_xiaoshou:
                // Tapping ll_xiaoshou: this call with position 0 sets llXiaoshou to hongbian_10
                // and the other four to hui_yuan_10; the remaining calls pass 99, so backgrounds
                // stay as set.
                highlightTab(true, tvXiaoshou, tvXiaoshou1, tvXiaoshou2, 0);
                highlightTab(false, tvDingdan, tvDingdan1, tvDingdan2, 99);
                highlightTab(false, tvDanjia, tvDanjia1, tvDanjia2, 99);
                highlightTab(false, tvXiaoliang, tvXiaoliang1, tvXiaoliang2, 99);
                highlightTab(false, tvChengjiao, tvChengjiao1, tvChengjiao2, 99);
                break;
            case R.id.ll_dingdan:
                highlightTab(false, tvXiaoshou, tvXiaoshou1, tvXiaoshou2, 99);
                highlightTab(true, tvDingdan, tvDingdan1, tvDingdan2, 1);
                highlightTab(false, tvDanjia, tvDanjia1, tvDanjia2, 99);
                highlightTab(false, tvXiaoliang, tvXiaoliang1, tvXiaoliang2, 99);
                highlightTab(false, tvChengjiao, tvChengjiao1, tvChengjiao2, 99);
                break;
            case R.id.ll_danjia:
                highlightTab(false, tvXiaoshou, tvXiaoshou1, tvXiaoshou2, 99);
                highlightTab(false, tvDingdan, tvDingdan1, tvDingdan2, 99);
                highlightTab(true, tvDanjia, tvDanjia1, tvDanjia2, 2);
                highlightTab(false, tvXiaoliang, tvXiaoliang1, tvXiaoliang2, 99);
                highlightTab(false, tvChengjiao, tvChengjiao1, tvChengjiao2, 99);
                break;
            case R.id.ll_xiaoliang:
                highlightTab(false, tvXiaoshou, tvXiaoshou1, tvXiaoshou2, 99);
                highlightTab(false, tvDingdan, tvDingdan1, tvDingdan2, 99);
                // This unselected call passes 0, so it repaints backgrounds with tab 0
                // highlighted; the following position-3 call repaints again, leaving llXiaoliang
                // highlighted, so these two calls must stay in this order.
                highlightTab(false, tvDanjia, tvDanjia1, tvDanjia2, 0);
                highlightTab(true, tvXiaoliang, tvXiaoliang1, tvXiaoliang2, 3);
                highlightTab(false, tvChengjiao, tvChengjiao1, tvChengjiao2, 99);
                break;
            case R.id.ll_chengjiao:
                highlightTab(false, tvXiaoshou, tvXiaoshou1, tvXiaoshou2, 99);
                highlightTab(false, tvDingdan, tvDingdan1, tvDingdan2, 99);
                highlightTab(false, tvDanjia, tvDanjia1, tvDanjia2, 0);
                highlightTab(false, tvXiaoliang, tvXiaoliang1, tvXiaoliang2, 99);
                highlightTab(true, tvChengjiao, tvChengjiao1, tvChengjiao2, 4);
                break;
            default:
                break;
        }
    }

    /**
     * 设置一组文字的选中颜色；position 不为 99 时同时切换各标签的背景
     */
    public final void highlightTab(boolean selected, TextView tv, TextView t1, TextView t2, int position) {
        // Selected paints all three texts hongse; unselected restores tv and t2 to hui666 and t1
        // to black.
        if (selected) {
            tv.setTextColor(getResources().getColor(R.color.hongse));
            t1.setTextColor(getResources().getColor(R.color.hongse));
            t2.setTextColor(getResources().getColor(R.color.hongse));
        } else {
            tv.setTextColor(getResources().getColor(R.color.hui666));
            t1.setTextColor(getResources().getColor(R.color.black));
            t2.setTextColor(getResources().getColor(R.color.hui666));
        }

        // 99 means leave the backgrounds alone; any other position outside 0 to 4 matches no
        // index, so every tab gets hui_yuan_10 (for example position 5 greys all five).
        if (position != 99) {
            for (int i = 0; i < tabLayouts.size(); i++) {
                if (position == i) {
                    tabLayouts.get(i).setBackgroundResource(R.drawable.hongbian_10);
                } else {
                    tabLayouts.get(i).setBackgroundResource(R.drawable.hui_yuan_10);
                }
            }
        }
    }

    /**
     * 创建 LineDataSet 并加入数据集列表
     *
     * @param o (数据对象)
     * @param color (线的颜色)
     * @param type (为 1 时使用第二组数据，否则使用第一组)
     */
    public static void addLineSeries(DataAnalysisAty o, int color, int type) {
        // Axes are configured on every call, so repeated calls simply reapply the same settings.
        XAxis x = o.lineChart.getXAxis();
        YAxis y = o.lineChart.getAxisLeft();
        YAxis y1 = o.lineChart.getAxisRight();

        y.setEnabled(true);
        // Order matters: setAxisMinimum(0) below comes after this call and so fixes the left axis
        // minimum at 0.
        y.setStartAtZero(false);
        // 设置X轴显示的位置
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setAxisMinimum(0f);
        // Granularity 1 keeps x labels on whole indexes, matching the entry x values 0 to 4.
        x.setGranularity(1);

        //设置最小值为0
        y.setAxisMinimum(0);
        y1.setAxisMinimum(0);

        x.setValueFormatter(new TimeAxisFormatter(o));

        // Five labels, not forced, so the chart may settle on a nearby count; the left axis asks
        // for six.
        x.setLabelCount(5, false);
        y.setLabelCount(6);

        ArrayList<Entry> values = new ArrayList<>();

        // Only type 1 selects secondaryValues; any other value, such as 0 or 2, reads
        // primaryValues.
        if (type == 1) {
            // Example: secondaryValues ["3", "5.5", "0", "2", "7"] gives points (0, 3), (1, 5.5),
            // (2, 0), (3, 2) and (4, 7); elements after index 4 are ignored.
            values.add(new Entry(0, Float.valueOf((String) o.secondaryValues.get(0))));
            values.add(new Entry(1, Float.valueOf((String) o.secondaryValues.get(1))));
            values.add(new Entry(2, Float.valueOf((String) o.secondaryValues.get(2))));
            values.add(new Entry(3, Float.valueOf((String) o.secondaryValues.get(3))));
            values.add(new Entry(4, Float.valueOf((String) o.secondaryValues.get(4))));
        } else {
            values.add(new Entry(0, Float.valueOf((String) o.primaryValues.get(0))));
            values.add(new Entry(1, Float.valueOf((String) o.primaryValues.get(1))));
            values.add(new Entry(2, Float.valueOf((String) o.primaryValues.get(2))));
            values.add(new Entry(3, Float.valueOf((String) o.primaryValues.get(3))));
            values.add(new Entry(4, Float.valueOf((String) o.primaryValues.get(4))));
        }

        //创建数据集
        LineDataSet d = new LineDataSet(values, "");
        //设置线的颜色
        d.setColor(color);
        //设置圆点颜色
        d.setCircleColor(color);
        //设置线宽
        d.setLineWidth(1.5f);
        //设置圆点半径
        d.setCircleRadius(3f);
        //设置是否显示焦点小圆点
        d.setDrawCircles(false);
        //不显示数值
        d.setDrawValues(false);
        //是否为空心点
        d.setDrawCircleHole(false);
        //值的字体大小
        d.setValueTextSize(10f);

        d.setDrawFilled(false);
        //图例线宽
        d.setFormLineWidth(1f);
        //图例大小
        d.setFormSize(15.f);

        // Cubic Bezier mode draws a smoothed curve through the five points instead of straight
        // segments.
        d.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        o.dataSets.add(d);

        // invalidate only requests a redraw; this method does not itself attach dataSets to the
        // chart.
        o.lineChart.invalidate();
    }

}
