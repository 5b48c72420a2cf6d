/*
 * Tests the income and expense ledger opened from the wallet: its default month, choosing another
 * month with the year and month wheels, and the tabs that filter entries. `pickers` collects the
 * wheels in layout order, and `clickText` taps the sheet's confirm button. Each list change is
 * waited on, because the entries load asynchronously after every choice.
 */
package com.belsavo.hezuoshang.wallet;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.wode.QianbaoAty;
import com.belsavo.hezuoshang.wode.ShouZhiAty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Income and expense by month and by tab. */
@RunWith(RobolectricTestRunner.class)
public class ShouZhiAtyTest extends WalletTestSupport {

    /**
     * Walks the tree depth-first and collects NumberPickers in layout order, so index 0 is the
     * first wheel (year) and index 1 the next (month).
     */
    private static void pickers(View view, List<NumberPicker> into) {
        if (view instanceof NumberPicker) {
            into.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pickers(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void monthAndTabsChooseTheEntries() throws Exception {
        QianbaoAty wallet = openWallet();
        click(wallet, R.id.ll_shouzhi);
        ShouZhiAty ledger = open(wallet, ShouZhiAty.class).get();
        RecyclerView recy = ledger.findViewById(R.id.recy);
        // The current month has no entries, so income shows "￥0.00" and the list stays empty.
        waitFor(() -> "￥0.00".equals(text(ledger, R.id.tv_shouru_jine)));
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), text(ledger, R.id.tv_shijian));
        assertEquals(0, recy.getAdapter().getItemCount());

        // the month picker: year and month wheels, then 确定
        click(ledger, R.id.ll_shijian);
        List<NumberPicker> wheels = new ArrayList<>();
        pickers(ledger.findViewById(android.R.id.content), wheels);
        // Year 2024 and month 5 give the "2024-05" label after confirming.
        wheels.get(0).setValue(2024);
        wheels.get(1).setValue(5);
        ViewGroup content = ledger.findViewById(android.R.id.content);
        View sheet = content.getChildAt(content.getChildCount() - 1);
        clickText(sheet, "确定");
        assertEquals("2024-05", text(ledger, R.id.tv_shijian));
        // That month holds three entries: income of ￥298.00 and expense of ￥45.50.
        waitFor(() -> recy.getAdapter().getItemCount() == 3);
        assertEquals("￥298.00", text(ledger, R.id.tv_shouru_jine));
        assertEquals("￥45.50", text(ledger, R.id.tv_zhichu_jine));

        // The refund tab narrows the same month to its single refund entry.
        click(ledger, R.id.tv_tuikuan);
        waitFor(() -> recy.getAdapter().getItemCount() == 1);
        assertEquals("订单退款", text(row(recy, 0), R.id.tv_dingdan));

        // The income tab leaves two entries, with the newest first.
        click(ledger, R.id.tv_shouru);
        waitFor(() -> recy.getAdapter().getItemCount() == 2);
        // newest first; the subsidy shows its note
        assertEquals("平台补贴", text(row(recy, 0), R.id.tv_dingdan));
        assertEquals("五一活动补贴", text(row(recy, 0), R.id.tv_reason));
        assertEquals(View.VISIBLE, row(recy, 0).findViewById(R.id.tv_reason).getVisibility());
    }

    private static void clickText(View view, String text) {
        List<View> found = new ArrayList<>();
        // `found` is created as an ArrayList, so the cast holds; the search matches views whose
        // text contains `text`, ignoring case.
        view.findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        // Taps the first match; if nothing matched, `get(0)` throws.
        found.get(0).performClick();
        idle();
    }
}
