/*
 * Checks the sign-for flow opened from the home tab. Fragment 0 lists pending deliveries and
 * fragment 1 stored ones. Deliveries can be marked delivered from a list row or from the detail
 * screen, and the detail's contact button either dials the warehouse or shows a toast. Each test
 * waits for the pending list's two entries before acting, because the row indexes used below
 * depend on them.
 */
package com.belsavo.hezuoshang.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.QiandaoAty;
import com.belsavo.hezuoshang.shouye.QiandaoFgt;
import com.belsavo.hezuoshang.shouye.QiandaoInfoAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignForTest extends OrdersTestSupport {

    /** Job 3: the 待入库 tab lists deliveries; 已送达 on a row marks it delivered and hides the button. */
    @Test
    public void markDeliveredFromTheList() throws Exception {
        QiandaoAty qiandao = openFromHome(R.id.ll_qiandao);
        QiandaoFgt pending = (QiandaoFgt) qiandao.fragments.get(0);
        // Exactly two pending deliveries are expected. Row 0 is the 城东仓 delivery and row 1 the 城西仓
        // one.
        waitFor(() -> pending.adapter.getData().size() == 2);
        RecyclerView recy = pending.rootView.findViewById(R.id.recy);
        View first = row(recy, 0);
        assertEquals("城东仓", ((TextView) first.findViewById(R.id.tv_cangku)).getText().toString());
        assertEquals("应送货：30", ((TextView) first.findViewById(R.id.tv_yingsong)).getText().toString());

        tap(first.findViewById(R.id.tv_yisongda));
        // The row's map is updated in place, with sign_status set to "2", rather than removed, so
        // the delivery stays at position 0.
        waitFor(() -> "2".equals(pending.adapter.getData().get(0).get("sign_status")));
        assertEquals("已标记送达", ShadowToast.getTextOfLatestToast());
        // row() lays the list out again so that the rebound holder reflects the new status, hiding
        // the 已送达 button.
        assertEquals(View.GONE, row(recy, 0).findViewById(R.id.tv_yisongda).getVisibility());
    }

    /** Job 3: a row opens the delivery's detail, whose 已送达 button marks it delivered too. */
    @Test
    public void detailShowsTheDeliveryAndMarksItDelivered() throws Exception {
        QiandaoAty qiandao = openFromHome(R.id.ll_qiandao);
        QiandaoFgt pending = (QiandaoFgt) qiandao.fragments.get(0);
        waitFor(() -> pending.adapter.getData().size() == 2);
        tap(row(pending.rootView.findViewById(R.id.recy), 1));
        QiandaoInfoAty info = next(qiandao);
        TextView bianhao = info.findViewById(R.id.tv_bianhao);
        // The reservation number appearing marks the end of the detail's load. The fields checked
        // below come from the same response.
        waitFor(() -> "预约单号：YY20240507002".contentEquals(bianhao.getText()));
        assertEquals("城西仓", ((TextView) info.findViewById(R.id.tv_cangku)).getText().toString());
        assertEquals("全部商品（1）", ((TextView) info.findViewById(R.id.tv_shuliang)).getText().toString());
        assertEquals("待入库", ((TextView) info.findViewById(R.id.tv_status)).getText().toString());
        // No intake time is shown while the delivery is still 待入库.
        assertEquals(View.GONE, info.findViewById(R.id.tv_ruku_shijian).getVisibility());

        // On the detail screen, the button with id tv_fahuo marks the delivery delivered. Its
        // container ll_fahuo is then hidden.
        tap(info.findViewById(R.id.tv_fahuo));
        waitFor(() -> info.findViewById(R.id.ll_fahuo).getVisibility() == View.GONE);
        assertEquals("已标记送达", ShadowToast.getTextOfLatestToast());
    }

    /** 联系仓库 dials the warehouse's phone; a stored delivery whose warehouse has none says so. */
    @Test
    public void contactDialsTheWarehouseOrSaysThereIsNoPhone() throws Exception {
        QiandaoAty qiandao = openFromHome(R.id.ll_qiandao);
        QiandaoFgt pending = (QiandaoFgt) qiandao.fragments.get(0);
        waitFor(() -> pending.adapter.getData().size() == 2);
        tap(row(pending.rootView.findViewById(R.id.recy), 0));
        QiandaoInfoAty info = next(qiandao);
        TextView cangku = info.findViewById(R.id.tv_cangku);
        waitFor(() -> "城东仓".contentEquals(cangku.getText()));
        tap(info.findViewById(R.id.tv_lianxiren));
        // The tap starts a dial intent with a tel: URI. Robolectric records it instead of
        // launching it, so its data string can be read back.
        assertEquals("tel:0571-88001234", shadowOf(info).getNextStartedActivity().getDataString());

        QiandaoFgt stored = (QiandaoFgt) qiandao.fragments.get(1);
        tab(qiandao, 1);
        // The 已入库 tab is expected to hold exactly one stored delivery.
        waitFor(() -> stored.adapter.getData().size() == 1);
        tap(row(stored.rootView.findViewById(R.id.recy), 0));
        QiandaoInfoAty storedInfo = next(qiandao);
        TextView status = storedInfo.findViewById(R.id.tv_status);
        waitFor(() -> "已入库".contentEquals(status.getText()));
        // Once a delivery is stored, the detail shows its intake time.
        assertEquals("入库时间：2024-05-06 14:00:00", ((TextView) storedInfo.findViewById(R.id.tv_ruku_shijian)).getText().toString());
        tap(storedInfo.findViewById(R.id.tv_lianxiren));
        // A warehouse with no phone number gives a toast here. Only the toast is checked.
        assertEquals("没有电话号码", ShadowToast.getTextOfLatestToast());
    }
}
