/*
 * Checks four AlertDialogHelp dialogs, each hosted by a fresh StartActivity created before the
 * test. Each test shows a dialog, takes it from ShadowDialog.getLatestDialog, then fills in or
 * clicks its views. It reads the outcome from one of four places: a callback list, the latest
 * toast, the list adapter, or the next dialog shown. The list dialogs need the main looper idled
 * before their rows exist to be counted or clicked.
 */
package com.belsavo.hezuoshang.leftover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.login.StartActivity;
import com.belsavo.hezuoshang.shouye.MultiCallbackListener;
import com.belsavo.hezuoshang.view.AlertDialogHelp;
import com.belsavo.hezuoshang.view.SelectionCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The choice and input dialogs: price input, promotion check, unit pick with search, unspecified goods. */
@RunWith(RobolectricTestRunner.class)
public class PickDialogsTest {
    private StartActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /**
     * Builds a map from alternating key and value arguments. An odd count makes keyValues[i + 1]
     * run past the end of the array.
     */
    private static Map<String, String> row(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    @Test
    public void priceDialogHandsBackTheTypedPrice() {
        List<String> prices = new ArrayList<>();
        AlertDialogHelp.showPriceChangeDialog(activity, prices::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_kucun)).setText("18.80");
        dialog.findViewById(R.id.tv_queren).performClick();
        // The callback receives the text exactly as typed, with its trailing zero.
        assertEquals("[18.80]", prices.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void promotionAtOrAboveTheOriginalPriceIsRefused() {
        ArrayList<Map<String, String>> rows = new ArrayList<>();
        // The promotion price equals the original 10.00, so equal prices are refused as well as
        // higher ones.
        rows.add(row("id", "7", "yuanjia", "10.00", "promotion_price", "10.00"));
        AlertDialogHelp.showPromotionDialog(activity, rows, new MultiCallbackListener(9, null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_queding).performClick();
        assertEquals("促销价不能高于原价", ShadowToast.getTextOfLatestToast());
        // The dialog stays open so the price can be corrected.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void unitDialogSearchesAndPicks() {
        ArrayList<Map<String, String>> units = new ArrayList<>();
        units.add(row("id", "1", "name", "斤"));
        units.add(row("id", "2", "name", "公斤"));
        units.add(row("id", "3", "name", "箱"));
        List<String> picked = new ArrayList<>();
        // With "2" passed, the dialog is titled 单位, as the next assertion checks.
        AlertDialogHelp.showBrandDialog(activity, "2", units, new SelectionCallback() {
            @Override
            public void onSelected(String id, String name) {
                picked.add(id + ":" + name);
            }

            @Override
            public void cancel() {
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("单位", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_con)).setText("箱");
        // Searching for 箱 filters the three units down to one. The idle lets the RecyclerView lay
        // out the filtered row before it is counted and clicked.
        dialog.findViewById(R.id.tv_sousuo).performClick();
        RecyclerView list = dialog.findViewById(R.id.recy);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        // The pick reports id and name together, then closes the dialog.
        assertEquals("[3:箱]", picked.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unspecifiedGoodsListOpensTheGoodsDetail() {
        List<Map<String, String>> goods = new ArrayList<>();
        goods.add(row("title", "红富士苹果", "cover", ""));
        AlertDialogHelp.showUnspecifiedGoodsDialog(activity, goods);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recy);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("红富士苹果", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        list.getChildAt(0).performClick();
        // Clicking a goods row opens a new dialog rather than reusing this one.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
