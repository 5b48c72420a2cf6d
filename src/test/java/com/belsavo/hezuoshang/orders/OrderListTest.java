/*
 * Drives the order list screen, opened from the home tab, and the order detail screen under
 * Robolectric, and checks both the fragments' adapter data and the rendered rows. Each test reads
 * the tab fragments by index: 0 is the 全部 tab, 1 the 待发货 tab and 2 the 待收货 tab, as the assertions
 * show. It waits for each fragment's asynchronous load, then taps a button and waits again until
 * the list or the detail view changes. Counts are taken before an action and compared afterwards,
 * so the tests check changes rather than fixed totals where a tab's size may vary.
 */
package com.belsavo.hezuoshang.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.DingdanFgt;
import com.belsavo.hezuoshang.shouye.DingdanInfoAty;
import com.belsavo.hezuoshang.shouye.DingdanMingxiAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest extends OrdersTestSupport {

    /**
     * Casts the found view to TextView, so the id must name a TextView inside the row. A missing
     * id ends in a NullPointerException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Job 1: the 待发货 tab lists the orders to ship; shipping one moves it to the 待收货 tab. */
    @Test
    public void shippingMovesTheOrderToTheShippedTab() throws Exception {
        DingdanMingxiAty mingxi = openFromHome(R.id.ll_dingdan);
        DingdanFgt toShip = (DingdanFgt) mingxi.fragments.get(1);
        DingdanFgt shipped = (DingdanFgt) mingxi.fragments.get(2);
        // The 待收货 tab is opened first so that its fragment loads and its starting count can be
        // taken. The check after shipping expects exactly one more row than this count.
        tab(mingxi, 2);
        waitFor(() -> shipped.adapter.getData().size() > 0);
        int shippedBefore = shipped.adapter.getData().size();
        tab(mingxi, 1);
        waitFor(() -> toShip.adapter.getData().size() > 0);
        int toShipBefore = toShip.adapter.getData().size();
        // row() lays the list out first, because the RecyclerView binds no holder until layout,
        // and position 0 would not exist without it.
        View first = row(toShip.rootView.findViewById(R.id.recy), 0);
        assertEquals("订单编号：DD20240508001", text(first, R.id.tv_biaohao));
        assertEquals("待发货", text(first, R.id.tv_status));

        tap(first.findViewById(R.id.tv_fahuo));
        // Waiting for the to-ship count to fall by one shows that the shipped order was removed
        // locally before the toast is read. A toast read too early could belong to an earlier
        // action.
        waitFor(() -> toShip.adapter.getData().size() == toShipBefore - 1);
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());

        tab(mingxi, 2);
        waitFor(() -> shipped.adapter.getData().size() == shippedBefore + 1);
        // The newly shipped order is expected at position 0, so the 待收货 list must put it first.
        assertEquals("DD20240508001", shipped.adapter.getData().get(0).get("order_no"));
        assertEquals("待收货", shipped.adapter.getData().get(0).get("status_name"));
    }

    /** A deposit shows on its row; a cancelled order's detail hides the phone, shipping and times. */
    @Test
    public void depositLabelAndCancelledDetail() throws Exception {
        DingdanMingxiAty mingxi = openFromHome(R.id.ll_dingdan);
        DingdanFgt all = (DingdanFgt) mingxi.fragments.get(0);
        // The 全部 tab is expected to hold exactly five orders, and row indexes 1 and 4 below depend
        // on that order.
        waitFor(() -> all.adapter.getData().size() == 5);
        RecyclerView recy = all.rootView.findViewById(R.id.recy);
        // A row without a deposit keeps the label INVISIBLE rather than GONE, so the label still
        // takes up its space.
        assertEquals(View.INVISIBLE, row(recy, 0).findViewById(R.id.tv_yajin).getVisibility());
        assertEquals("含￥30.00押金", text(row(recy, 1), R.id.tv_yajin));

        // Row 4 of the 全部 list is the cancelled order whose detail is checked.
        tap(row(recy, 4));
        DingdanInfoAty info = next(mingxi);
        TextView status = info.findViewById(R.id.tv_status);
        // contentEquals is used because getText returns a CharSequence, which may not be a String.
        // The status text appearing marks the end of the detail's load.
        waitFor(() -> "已取消".contentEquals(status.getText()));
        for (int id : new int[] {R.id.ll_dianhua, R.id.ll_fahuo, R.id.tv_shijian, R.id.tv_shijian_shouhuo}) {
            assertEquals(View.GONE, info.findViewById(id).getVisibility());
        }
    }

    /** Job 2: a row of the 全部 tab opens the order's detail with its goods; shipping there updates it. */
    @Test
    public void detailShowsTheOrderAndShipsIt() throws Exception {
        DingdanMingxiAty mingxi = openFromHome(R.id.ll_dingdan);
        DingdanFgt all = (DingdanFgt) mingxi.fragments.get(0);
        waitFor(() -> all.adapter.getData().size() == 5);
        RecyclerView recy = all.rootView.findViewById(R.id.recy);
        tap(row(recy, 1));
        DingdanInfoAty info = next(mingxi);
        TextView bianhao = info.findViewById(R.id.tv_bianhao);
        // The order number appearing means the detail request has finished, so the goods list and
        // address fields below are already filled.
        waitFor(() -> "DD20240508002".contentEquals(bianhao.getText()));
        assertEquals(1, info.adapter.getData().size());
        assertEquals("桶装饮用水", info.adapter.getData().get(0).get("goods_name"));
        assertEquals("浙江省杭州市拱墅区莫干山路 8 号\n李强\n13933334444",
                ((TextView) info.findViewById(R.id.tv_shouhuo_xinxi)).getText().toString());
        assertEquals("￥30.00", ((TextView) info.findViewById(R.id.tv_yajin)).getText().toString());
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_fahuo).getVisibility());

        tap(info.findViewById(R.id.tv_fahuo));
        TextView status = info.findViewById(R.id.tv_status);
        waitFor(() -> "待收货".contentEquals(status.getText()));
        assertEquals(View.GONE, info.findViewById(R.id.ll_fahuo).getVisibility());
        // Only the prefix is checked, because the shipping time is the moment of the tap. The "20"
        // is just the start of a four-digit year.
        assertTrue(((TextView) info.findViewById(R.id.tv_shijian)).getText().toString().startsWith("发货时间：20"));
    }
}
