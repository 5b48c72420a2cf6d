/*
 * Runs the label print screen against the fake network printer from PrintingTestSupport. Bytes the
 * printer receives are decoded as GB18030 so that Chinese label text can be searched as a String.
 * Tests connect through the library's network-printer screen and then pick orders, specs and a
 * label size. They check the order of the print commands and each spec's print_done flag. Other
 * tests cover the toasts for missing prerequisites and the list filters by printed state and date.
 */
package com.belsavo.hezuoshang.printing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.bean.DayinModel;
import androidx.recyclerview.widget.RecyclerView;
import com.belsavo.hezuoshang.shouye.DayinAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Job 2: printing labels for the chosen orders on the connected printer. */
@RunWith(RobolectricTestRunner.class)
public class PrintLabelsTest extends PrintingTestSupport {

    @Test
    public void chosenSpecsLabelsReachThePrinterInOrderAndAreMarkedPrinted() throws Exception {
        ActivityController<DayinAty> controller = openDayin();
        DayinAty dayin = controller.get();
        // 今天未打印的两单，载入后全部选中
        assertEquals(2, dayin.adapter.getData().size());
        assertEquals("2", dayin.tvShuliang.getText().toString());
        connectNetworkPrinter(controller);

        // 第一单展开规格，取消香蕉；第二单保持选中
        rowChild(dayin, 0, R.id.ll_more).performClick();
        RecyclerView specs = (RecyclerView) rowChild(dayin, 0, R.id.rv_items);
        specs.scrollToPosition(2);
        rowChild(dayin, 0, R.id.rv_items);
        specs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_status).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The count stays at 2, because deselecting one spec leaves the order chosen while it
        // still has selected specs.
        assertEquals("2", dayin.tvShuliang.getText().toString());

        // 标签尺寸选 58 x 38
        dayin.llPageCut.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.rg_page_cut)).check(R.id.rb_size2);
        assertEquals("58 x 38 （mm）", dayin.tvPageCut.getText().toString());

        dayin.tvDayin.performClick();
        waitFor(() -> ShadowToast.showedToast("订单正在打印中..."));
        // Three "PRINT 1,1" markers split into four pieces, for two specs of the first order and
        // one of the second. String.split drops trailing empty strings, so this count holds only
        // while some bytes follow the last marker.
        waitFor(() -> received().split("PRINT 1,1").length == 4);
        assertTrue(received().contains("SIZE 58 mm,38 mm"));
        String bytes = received();
        // Labels read "order-spec  shelf", so these three offsets have to rise to prove the
        // printing order.
        int first = bytes.indexOf("1-1  A01");
        int second = bytes.indexOf("1-2  A01");
        int third = bytes.indexOf("2-1  A02");
        assertTrue(first >= 0 && first < second && second < third);
        assertFalse(bytes.contains("1-3  A01"));
        assertFalse(bytes.contains("香蕉"));

        // 规格全打了的订单才算打完
        DayinModel partly = dayin.adapter.getData().get(0);
        DayinModel whole = dayin.adapter.getData().get(1);
        assertFalse(partly.isDone());
        assertEquals(1, partly.getSubs().get(0).getPrint_done());
        assertEquals(1, partly.getSubs().get(1).getPrint_done());
        assertEquals(0, partly.getSubs().get(2).getPrint_done());
        assertTrue(whole.isDone());
        assertEquals(1, whole.getSubs().get(0).getPrint_done());
    }

    @Test
    public void printingNeedsAPrinterAndAChosenOrder() throws Exception {
        ActivityController<DayinAty> controller = openDayin();
        DayinAty dayin = controller.get();
        dayin.tvDayin.performClick();
        // With no printer connected, the toast appears at once, so it is read without waiting.
        assertEquals("请先连接打印机", ShadowToast.getTextOfLatestToast());

        connectNetworkPrinter(controller);
        // All orders start selected, so the select-all control toggles them all off and the count
        // becomes 0.
        dayin.llQuanxuan.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", dayin.tvShuliang.getText().toString());
        dayin.tvDayin.performClick();
        waitFor(() -> ShadowToast.showedToast("您没有选择要打印的订单"));
        // No PRINT command may reach the printer when nothing is chosen.
        assertFalse(received().contains("PRINT"));
    }

    @Test
    public void ordersAreListedByPrintedStateAndDate() throws Exception {
        DayinAty dayin = openDayin().get();
        // Child 1 of the radio group is the printed filter, which holds one order.
        dayin.group.check(dayin.group.getChildAt(1).getId());
        waitFor(() -> dayin.adapter.getData().size() == 1);
        assertEquals("订单编号：DD20240430007", ((TextView) rowChild(dayin, 0, R.id.tv_biaohao)).getText().toString());

        // 未打印、昨天
        dayin.group.check(R.id.weidayin);
        dayin.llShijian.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Calendar months count from 0, like DatePickerDialog.updateDate, so the fields can be
        // passed straight across.
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> dayin.adapter.getData().size() == 1 && "DD20240429003".equals(dayin.adapter.getData().get(0).getOrder_no()));
        // The date label is the chosen day as MM-dd followed by " 订单". It is rebuilt here from the
        // same Calendar.
        assertEquals(new SimpleDateFormat("MM-dd").format(yesterday.getTime()) + " 订单", dayin.tvShijian.getText().toString());
    }

    private void connectNetworkPrinter(ActivityController<DayinAty> controller) throws Exception {
        // After the library screen finishes, pause and resume give DayinAty its onResume, where it
        // picks up the new connection.
        com.prideza.sdk2.ui.PrinterConnectActivity sdk = addNetworkPrinter(controller.get(), printer.getPort());
        waitFor(sdk::isFinishing);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String received() {
        return new String(printer.received(), Charset.forName("GB18030"));
    }

    private static View rowChild(DayinAty dayin, int position, int id) {
        // The 1080 by 8000 exact size lets every order row bind, so
        // findViewHolderForAdapterPosition does not return null.
        dayin.recy.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        dayin.recy.layout(0, 0, 1080, 8000);
        return dayin.recy.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
