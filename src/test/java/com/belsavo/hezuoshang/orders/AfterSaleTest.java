package com.belsavo.hezuoshang.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.ShouhouAty;
import com.belsavo.hezuoshang.shouye.ShouhouFgt;
import com.belsavo.hezuoshang.shouye.ShouhouInfoAty;
import com.belsavo.hezuoshang.shouye.sub.ShouhouXieshangAty;
import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest extends OrdersTestSupport {

    /** Job 4: the tabs list the after-sales by kind; a deposit refund opens its detail and the negotiation page. */
    @Test
    public void tabsDetailAndNegotiation() throws Exception {
        ShouhouAty shouhou = openFromHome(R.id.ll_shouhou);
        ShouhouFgt all = (ShouhouFgt) shouhou.fragments.get(0);
        ShouhouFgt goods = (ShouhouFgt) shouhou.fragments.get(1);
        ShouhouFgt deposit = (ShouhouFgt) shouhou.fragments.get(2);
        waitFor(() -> all.adapter.getData().size() == 3);
        tab(shouhou, 1);
        waitFor(() -> goods.adapter.getData().size() == 2);
        tab(shouhou, 2);
        waitFor(() -> deposit.adapter.getData().size() == 1);
        View first = row(deposit.rootView.findViewById(R.id.recy), 0);
        assertEquals("DD20240508002", ((TextView) first.findViewById(R.id.tv_no)).getText().toString());
        assertEquals("30.00", ((TextView) first.findViewById(R.id.tv_zhuangtai)).getText().toString());

        tap(first);
        ShouhouInfoAty info = next(shouhou);
        TextView title = info.findViewById(R.id.tv_title);
        waitFor(() -> "完成".contentEquals(title.getText()));
        assertEquals("退押金", ((TextView) info.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("¥30.00", ((TextView) info.findViewById(R.id.tv_jine)).getText().toString());
        assertEquals("退还水桶", ((TextView) info.findViewById(R.id.tv_yuanyin)).getText().toString());
        assertEquals("水桶押金", info.infoAdapter.getData().get(0).get("deposit_name"));

        waitFor(() -> info.detailMap.containsKey("tel"));
        tap(info.findViewById(R.id.tv_kefu));
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals("tel:400-800-1234", dial.getDataString());

        tap(info.findViewById(R.id.ll_xieshang));
        ShouhouXieshangAty xieshang = next(info);
        assertEquals("2", xieshang.getParamStore().getString("order_id"));

        // 退押金那一行回收后绑到待审核（状态 1）的售后上，不再显示上一条的退款金额
        Map<String, String> pending = all.adapter.getData().stream().filter(a -> "1".equals(a.get("status"))).findFirst().get();
        deposit.adapter.convert((BaseViewHolder) ((RecyclerView) deposit.rootView.findViewById(R.id.recy)).getChildViewHolder(first), pending);
        assertEquals("", ((TextView) first.findViewById(R.id.tv_zhuangtai)).getText().toString());
    }

    /** A goods refund (back_type 0) shows no negotiation entry. */
    @Test
    public void goodsRefundHasNoNegotiation() throws Exception {
        ShouhouAty shouhou = openFromHome(R.id.ll_shouhou);
        ShouhouFgt goods = (ShouhouFgt) shouhou.fragments.get(1);
        tab(shouhou, 1);
        waitFor(() -> goods.adapter.getData().size() == 2);
        tap(row(goods.rootView.findViewById(R.id.recy), 0));
        ShouhouInfoAty info = next(shouhou);
        TextView title = info.findViewById(R.id.tv_title);
        waitFor(() -> "待审核".contentEquals(title.getText()));
        assertEquals("退货退款", ((TextView) info.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.ll_xieshang).getVisibility());
    }
}
