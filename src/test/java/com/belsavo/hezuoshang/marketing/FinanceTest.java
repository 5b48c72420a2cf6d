/*
 * Checks CaiwuAty, opened from the home tile ll_caiwu. After the current month has loaded, the
 * month picker chooses 2026-11, the summary fields show that month's totals, and the second bill
 * row opens CaiwuInfoAty for its day. FullReductionTest.pick drives the date sheet here.
 */
package com.belsavo.hezuoshang.marketing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.CaiwuAdapter;
import com.belsavo.hezuoshang.shouye.CaiwuAty;
import com.belsavo.hezuoshang.shouye.CaiwuInfoAty;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FinanceTest extends MarketingTestSupport {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedMonthShowsItsBillsAndADayOpensItsDetail() throws Exception {
        CaiwuAty finance = openFromHome(R.id.ll_caiwu);
        // the current month's answer first, so that it cannot land after the picked month's
        waitFor(() -> text(finance, R.id.tv_zhangdan).startsWith("￥"));
        finance.findViewById(R.id.ll_shijian).performClick();
        // pick sets only as many wheels as the sheet shows, so the day value 1 is passed to fill
        // the array whether or not a day wheel exists.
        FullReductionTest.pick(finance, 2026, 11, 1);
        assertEquals("2026-11账单", text(finance, R.id.tv_shijian));
        CaiwuAdapter bills = (CaiwuAdapter) ((RecyclerView) finance.findViewById(R.id.recy)).getAdapter();
        // The list must hold both days of the month before the totals are read, so the totals come
        // from the picked month's answer.
        waitFor(() -> bills.getItemCount() == 2);
        // 1202.20 + 783.40，两天都已入账；退款 40
        assertEquals("￥1985.60", text(finance, R.id.tv_zhangdan));
        // Both days are already entered, so the pending amount is 0.00 and the entered amount
        // equals the total.
        assertEquals("0.00", text(finance, R.id.tv_dairuzhang));
        assertEquals("1985.60", text(finance, R.id.tv_yiruzhang));
        assertEquals("40.00", text(finance, R.id.tv_tuikuan));

        CaiwuInfoAty day = open(finance, row(finance.findViewById(R.id.recy), 1));
        // The status is asserted at once, while the day fields below wait for the server's answer.
        assertEquals("已入账", text(day, R.id.tv_status));
        waitFor(() -> "2026-11-18".equals(text(day, R.id.tv_day)));
        assertEquals("￥783.40", text(day, R.id.tv_zhangdan));
        assertEquals("￥860.50", text(day, R.id.tv_daikuan));
        assertEquals("-￥15.50", text(day, R.id.tv_cuxiao));
        assertEquals("-￥51.60", text(day, R.id.tv_koukuan));
        assertEquals("-￥40.00", text(day, R.id.tv_tuikuan));
    }
}
