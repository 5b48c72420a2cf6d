/*
 * Checks that connecting a network printer triggers a status query and that the reply shows as a
 * toast. It also checks that disconnecting from DayinAty's confirm dialog resets tvState. The fake
 * printer's status byte is set before connecting, so the first query already gets it.
 */
package com.belsavo.hezuoshang.printing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.belsavo.hezuoshang.shouye.DayinAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 3: the printer's status and the connection state on the print screen. */
@RunWith(RobolectricTestRunner.class)
public class PrinterStatusTest extends PrintingTestSupport {

    @Test
    public void statusIsQueriedAfterConnectingAndDisconnectShowsOnTheScreen() throws Exception {
        // 状态字节 4：缺纸
        printer.status = 4;
        ActivityController<DayinAty> controller = openDayin();
        DayinAty dayin = controller.get();
        com.prideza.sdk2.ui.PrinterConnectActivity sdk = addNetworkPrinter(dayin, printer.getPort());
        waitFor(sdk::isFinishing);
        controller.pause().resume();
        // The toast is posted after the status reply arrives, so the test waits for it.
        waitFor(() -> ShadowToast.showedToast("打印机已连接，但检测到：纸尽"));
        byte[] sent = printer.received();
        // The received bytes at offsets 2 to 4 must be 27, '!' and '?', the query sent after
        // connecting. The first two bytes are not checked.
        assertTrue(sent.length >= 5 && sent[2] == 27 && sent[3] == '!' && sent[4] == '?');

        // Tapping the connect control while connected opens an AlertDialog, and its positive
        // button disconnects.
        dayin.llLianjie.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike connecting, disconnecting updates tvState without a pause and resume.
        assertEquals("未连接打印机", dayin.tvState.getText().toString());
    }
}
