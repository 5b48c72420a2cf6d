/*
 * Checks the hot list opened from the home page. The first page holds 10 rows, loading more brings
 * the second page of 2 rows and sets page to 2, and refreshing goes back to 10 rows and page 1.
 * The 推荐 tile opens the same screen, and a row's 商品 button starts goods creation.
 */
package com.belsavo.hezuoshang.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.ChuangJianAty;
import com.belsavo.hezuoshang.shouye.ReBangAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HotListTest extends OrdersTestSupport {

    /** Job 7: the hot list loads ten a page, loads the next page and refreshes back to the first. */
    @Test
    public void pagesAndRefreshes() throws Exception {
        ReBangAty rebang = openFromHome(R.id.ll_rebang);
        waitFor(() -> rebang.adapter.getData().size() == 10);
        // Loading more appends the second page: 10 + 2 gives 12 rows.
        rebang.sma.autoLoadMore();
        waitFor(() -> rebang.adapter.getData().size() == 12);
        assertEquals(2, rebang.page);
        RecyclerView recy = rebang.recy;
        // The last row, from the second page, shows "-" as its price.
        assertEquals("-", ((TextView) row(recy, 11).findViewById(R.id.tv_jiage)).getText().toString());
        assertEquals("月销 1520", ((TextView) row(recy, 0).findViewById(R.id.tv_yueshou)).getText().toString());

        rebang.sma.autoRefresh();
        // Refreshing replaces the rows with the first page again instead of appending.
        waitFor(() -> rebang.adapter.getData().size() == 10);
        assertEquals(1, rebang.page);
    }

    /** The 推荐 tile opens the same list; 商品 on a row goes to goods creation. */
    @Test
    public void goodsButtonOpensCreation() throws Exception {
        ReBangAty rebang = openFromHome(R.id.ll_tuijian);
        waitFor(() -> rebang.adapter.getData().size() == 10);
        tap(row(rebang.recy, 0).findViewById(R.id.tv_shangpin));
        Intent intent = shadowOf(rebang).getNextStartedActivity();
        assertEquals(ChuangJianAty.class.getName(), intent.getComponent().getClassName());
    }
}
