package com.belsavo.hezuoshang.printing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.bean.DayinModel;
import com.belsavo.hezuoshang.bean.Sku;
import com.belsavo.hezuoshang.shouye.DayinAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.Charset;

/** Job 2: printing labels for the chosen orders on the connected printer. */
@RunWith(RobolectricTestRunner.class)
public class PrintLabelsTest extends PrintingTestSupport {

    @Test
    public void chosenOrdersLabelsReachThePrinterInOrderAndAreMarkedPrinted() throws Exception {
        ActivityController<DayinAty> controller = openDayin();
        DayinAty dayin = controller.get();
        // 今天未打印的两单，载入后全部选中
        assertEquals(2, dayin.adapter.getData().size());
        assertEquals("2", dayin.tvShuliang.getText().toString());
        connectNetworkPrinter(controller);

        // 取消第二单
        rowChild(dayin, 1, R.id.ll_order).performClick();
        assertEquals("1", dayin.tvShuliang.getText().toString());
        assertEquals("全选", dayin.tvQuanxuan.getText().toString());

        dayin.tvDayin.performClick();
        waitFor(() -> ShadowToast.showedToast("订单正在打印中..."));
        waitFor(() -> received().split("PRINT 1,1").length == 4);
        String bytes = received();
        int first = bytes.indexOf("1-1  A01");
        int second = bytes.indexOf("1-2  A01");
        int third = bytes.indexOf("1-3  A01");
        assertTrue(first >= 0 && first < second && second < third);
        assertTrue(bytes.indexOf("红富士苹果") < bytes.indexOf("香蕉"));
        assertFalse(bytes.contains("DD20240501002"));

        DayinModel chosen = dayin.adapter.getData().get(0);
        DayinModel other = dayin.adapter.getData().get(1);
        assertTrue(chosen.isDone());
        for (Sku sku : chosen.getSubs()) {
            assertEquals(1, sku.getPrint_done());
        }
        assertFalse(other.isDone());
        assertEquals(0, other.getSubs().get(0).getPrint_done());
    }

    @Test
    public void printingNeedsAPrinterAndAChosenOrder() throws Exception {
        ActivityController<DayinAty> controller = openDayin();
        DayinAty dayin = controller.get();
        dayin.tvDayin.performClick();
        assertEquals("请先连接打印机", ShadowToast.getTextOfLatestToast());

        connectNetworkPrinter(controller);
        dayin.llQuanxuan.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", dayin.tvShuliang.getText().toString());
        dayin.tvDayin.performClick();
        waitFor(() -> ShadowToast.showedToast("您没有选择要打印的订单"));
        assertFalse(received().contains("PRINT"));
    }

    @Test
    public void printedTabListsThePrintedOrders() throws Exception {
        DayinAty dayin = openDayin().get();
        dayin.group.check(dayin.group.getChildAt(1).getId());
        waitFor(() -> dayin.adapter.getData().size() == 1);
        assertEquals("订单编号：DD20240430007", ((android.widget.TextView) rowChild(dayin, 0, R.id.tv_biaohao)).getText().toString());
    }

    private void connectNetworkPrinter(ActivityController<DayinAty> controller) throws Exception {
        com.prideza.sdk2.ui.PrinterConnectActivity sdk = addNetworkPrinter(controller.get(), printer.getPort());
        waitFor(sdk::isFinishing);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String received() {
        return new String(printer.received(), Charset.forName("GB18030"));
    }

    private static View rowChild(DayinAty dayin, int position, int id) {
        dayin.recy.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        dayin.recy.layout(0, 0, 1080, 8000);
        return dayin.recy.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
