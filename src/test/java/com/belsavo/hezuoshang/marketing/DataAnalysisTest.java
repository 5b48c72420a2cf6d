/*
 * Checks DataAnalysisAty, which the home tiles ll_shishi and ll_jingying both open under different
 * titles. The first test waits for both the figures and the chart data before reading any of them.
 * It then checks the text fields and the two LineDataSets, today at index 0 and yesterday at index
 * 1. Last, it checks the x-axis formatter and label count and draws the chart into a bitmap, so
 * measuring, layout and drawing all run with this data.
 */
package com.belsavo.hezuoshang.marketing;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.DataAnalysisAty;
import com.belsavo.hezuoshang.shouye.TimeAxisFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DataAnalysisTest extends MarketingTestSupport {

    private static String text(DataAnalysisAty activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void figuresAndTodayAgainstYesterdayAsALineChart() throws Exception {
        DataAnalysisAty analysis = openFromHome(R.id.ll_shishi);
        assertEquals("数据分析", text(analysis, R.id.tv_title));
        LineChart chart = analysis.findViewById(R.id.lineChart);
        // The condition covers both chart data and a figure because the assertions below read
        // both.
        waitFor(() -> chart.getData() != null && "25".equals(text(analysis, R.id.tv_dingdan1)));
        assertEquals("1464.70", text(analysis, R.id.tv_xiaoshou1));
        assertEquals("昨日 1358.50", text(analysis, R.id.tv_xiaoshou2));
        assertEquals("58.59", text(analysis, R.id.tv_danjia1));

        LineDataSet today = chart.getData().getDataSets().get(0);
        LineDataSet yesterday = chart.getData().getDataSets().get(1);
        assertEquals(5, today.getEntryCount());
        assertEquals(510.2f, today.getEntryForIndex(3).getY(), 0.001f);
        // Yesterday's fourth entry sits at x 3, the same x as today's, so the two lines are
        // plotted against shared positions 0 to 4.
        assertEquals(3f, yesterday.getEntryForIndex(3).getX(), 0f);
        assertEquals(420f, yesterday.getEntryForIndex(3).getY(), 0.001f);
        assertEquals(analysis.getResources().getColor(R.color.lanse), yesterday.getColor());
        // x 轴：0 到 4 各一个标签，写成各点时刻的 HH:mm
        assertEquals(TimeAxisFormatter.class, chart.getXAxis().getValueFormatter().getClass());
        // The expected label is formatted here with the same "HH:mm" pattern in the JVM's default
        // time zone, so the result does not depend on where the test runs.
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(1765767600000L)),
                chart.getXAxis().getValueFormatter().getFormattedValue(1f));
        assertEquals(5, chart.getXAxis().getLabelCount());
        // Measuring, laying out and drawing at a fixed 600 by 400 runs the chart's rendering with
        // these data sets, formatter and labels; any exception fails the test.
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 400);
        chart.draw(new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)));

        // The main looper runs before the click, as tap in FullReductionTest does, so the click is
        // not dropped.
        idle();
        analysis.findViewById(R.id.ll_dingdan).performClick();
        // Selecting ll_dingdan colours tv_dingdan1 hongse, which the assertion reads as the text's
        // current colour.
        assertEquals(analysis.getResources().getColor(R.color.hongse),
                ((TextView) analysis.findViewById(R.id.tv_dingdan1)).getCurrentTextColor());
    }

    @Test
    public void businessTileOpensTheSameScreenUnderItsOwnTitle() {
        DataAnalysisAty analysis = openFromHome(R.id.ll_jingying);
        assertEquals("经营分析", text(analysis, R.id.tv_title));
    }
}
