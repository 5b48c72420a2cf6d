/*
 * Opens a real StartActivity as the host and checks two AlertDialogHelp dialogs. For each one, the
 * test reads its text, clicks confirm, and checks that the callback ran and the dialog closed.
 * Right after each show call, the dialog under test is taken from ShadowDialog.getLatestDialog.
 * One counter is shared by both callbacks, so the second check expects 2, not 1.
 */
package com.belsavo.hezuoshang.leftover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.login.StartActivity;
import com.belsavo.hezuoshang.view.AlertDialogHelp;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 通用对话框 and 佣金: confirm closes the dialog and tells the caller (ConfirmDismissListener). */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogsTest {

    @Test
    public void commonAndCommissionDialogsConfirm() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // A one-element array is used because the lambdas can only capture effectively final
        // locals, yet they must increment the count.
        int[] confirmed = new int[1];
        AlertDialogHelp.showCommonDialog(activity, "温馨提示", "确定下架该商品？", () -> confirmed[0]++);
        Dialog common = ShadowDialog.getLatestDialog();
        assertEquals("确定下架该商品？", ((TextView) common.findViewById(R.id.tv_info)).getText().toString());
        common.findViewById(R.id.tv_submit).performClick();
        assertEquals(1, confirmed[0]);
        assertFalse(common.isShowing());

        HashMap<String, String> info = new HashMap<>();
        info.put("income", "95.00");
        info.put("kickback", "5.00");
        info.put("commission_rate", "5");
        AlertDialogHelp.showCommissionDialog(activity, info, "100", () -> confirmed[0]++);
        Dialog commission = ShadowDialog.getLatestDialog();
        // The formula line combines the price argument "100" with commission_rate "5": new sale
        // price ¥100 times rate 5%.
        assertEquals("=新销售价(¥100)*费率(5%)", ((TextView) commission.findViewById(R.id.tv4)).getText().toString());
        commission.findViewById(R.id.tv_sure).performClick();
        assertEquals(2, confirmed[0]);
        assertFalse(commission.isShowing());
    }
}
