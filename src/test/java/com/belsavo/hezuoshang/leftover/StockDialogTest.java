/*
 * Logs in through the shared test server, then shows the stock-change dialog on MainActivity for
 * one SKU with daily stock 10 and today's sales 8. The dialog checks the typed stock on every
 * change: it shows a message in tv_error and disables confirm. Confirm passes a map with the new
 * stock and restock mode to the callback, and the close icon submits nothing. The dialog also
 * writes into the sku map it was given, so the tests read that map after showing and clicking.
 */
package com.belsavo.hezuoshang.leftover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.belsavo.hezuoshang.AppTestSupport;
import com.belsavo.hezuoshang.MainActivity;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.sub.SalesVolumeActivity;
import com.belsavo.hezuoshang.view.AlertDialogHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.params.PrefsHelper;

/** 修改库存: the stock dialog's field check, restock toggle, confirm and sales button. */
@RunWith(RobolectricTestRunner.class)
public class StockDialogTest extends AppTestSupport {
    private MainActivity activity;
    /**
     * Raw HashMap list that receives each submitted map.
     */
    private final List<HashMap> submitted = new ArrayList<>();
    private HashMap<String, String> sku;
    private Dialog dialog;

    @Before
    public void openDialog() {
        server.tokens.put("t", "13800000000");
        PrefsHelper.getInstance().set(RuntimeEnvironment.getApplication(), "token", "token", "t");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        sku = new HashMap<>();
        sku.put("goods_name", "苹果");
        sku.put("sku_name", "5斤装");
        sku.put("daily_inventory", "10");
        sku.put("today_sales_volume", "8");
        sku.put("is_daily_inventory", "0");
        AlertDialogHelp.showStockChangeDialog(activity, sku, submitted::add);
        dialog = ShadowDialog.getLatestDialog();
    }

    @Test
    public void stockBelowTodaysSalesOrNotANumberBlocksConfirm() {
        EditText stock = dialog.findViewById(R.id.et_kucun);
        TextView error = dialog.findViewById(R.id.tv_error);
        TextView confirm = dialog.findViewById(R.id.tv_queren);
        assertEquals("苹果5斤装", ((TextView) dialog.findViewById(R.id.tv_guige_tag)).getText().toString());
        assertEquals("10", stock.getText().toString());
        // 5 is below the 8 already sold today, so the error appears and confirm is disabled.
        stock.setText("5");
        assertEquals("库存总数已小于当前已售数量", error.getText().toString());
        assertFalse(confirm.isEnabled());
        // Non-numeric text and empty text each get their own message. They are checked in turn as
        // the text changes.
        stock.setText("5a");
        assertEquals("请输入数字", error.getText().toString());
        stock.setText("");
        assertEquals("库存不能为空", error.getText().toString());
        // 12 is at least 8, so confirm is enabled again.
        stock.setText("12");
        assertTrue(confirm.isEnabled());
        // ✕ only closes: nothing is submitted
        dialog.findViewById(R.id.iv_guanbi).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(submitted.isEmpty());
    }

    @Test
    public void confirmSubmitsTheStockWithTheChosenRestockMode() {
        EditText stock = dialog.findViewById(R.id.et_kucun);
        // Showing the dialog has already changed is_daily_inventory from "0" to "2". The restock
        // toggle then sets it to "1".
        assertEquals("2", sku.get("is_daily_inventory"));
        dialog.findViewById(R.id.tv_recovery).performClick();
        assertEquals("1", sku.get("is_daily_inventory"));
        stock.setText("12");
        dialog.findViewById(R.id.tv_queren).performClick();
        assertEquals(1, submitted.size());
        assertEquals("12", submitted.get(0).get("daily_inventory"));
        assertEquals("1", submitted.get(0).get("is_daily_inventory"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void salesButtonOpensTheSalesVolumeScreen() {
        dialog.findViewById(R.id.tv_show_volume).performClick();
        // The sales button starts SalesVolumeActivity from the host activity. The test reads it
        // from the shadow's started-activity queue.
        assertEquals(SalesVolumeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
