/*
 * Walks stock management from the home tile in a single test. It checks the list of all five specs
 * and the short-stock filter. It checks the edit-stock dialog's checks on its input and the
 * tv_recovery option, then that management shows the new stock. It ends with the search box, which
 * filters both tabs and works together with the short-stock filter.
 */
package com.belsavo.hezuoshang.goods;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.belsavo.hezuoshang.MainActivity;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.GuanliFgt;
import com.belsavo.hezuoshang.shouye.KuCunFgt;
import com.belsavo.hezuoshang.shouye.KucunGuanliAty;

/** Job 6: stock list, filtering short stock, editing a spec's daily stock. */
@RunWith(RobolectricTestRunner.class)
public class GoodsStockTest extends GoodsTestSupport {

    @Test
    public void stockIsListedFilteredAndEdited() throws Exception {
        MainActivity main = signIn();
        click(main, R.id.ll_kucun);
        KucunGuanliAty stock = next(main, KucunGuanliAty.class);
        KuCunFgt all = (KuCunFgt) stock.fragments.get(0);
        // The seeded data has 5 specs; row 0 has 30 left.
        waitFor(() -> all.adapter.getData().size() == 5);
        RecyclerView recy = all.getView().findViewById(R.id.recy);
        assertEquals("30", text(row(recy, 0), R.id.tv_shengyu));

        // 库存不足: only the sold-out 10 公斤 apples
        click(all.getView().findViewById(R.id.tv_buzu));
        waitFor(() -> all.adapter.getData().size() == 1);
        assertEquals("0", all.adapter.getData().get(0).get("inventory"));

        click(row(recy, 0).findViewById(R.id.tv_gaikucun));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.et_kucun);
        // Emptying the field shows tv_error straight away, before any confirm.
        input.setText("");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_error).getVisibility());
        // "12a" is only refused when confirming, with the message checked below.
        input.setText("12a");
        click(dialog.findViewById(R.id.tv_queren));
        assertEquals("请输入合法数字", text(dialog.getWindow().getDecorView(), R.id.tv_error));
        input.setText("80");
        // tv_recovery is what turns is_daily_inventory to "1" when 80 is saved.
        click(dialog.findViewById(R.id.tv_recovery));
        click(dialog.findViewById(R.id.tv_queren));
        waitFor(() -> "80".equals(all.adapter.getData().get(0).get("inventory")));
        assertEquals("1", all.adapter.getData().get(0).get("is_daily_inventory"));
        assertEquals("80", text(row(recy, 0), R.id.tv_shengyu));

        // management lists the new stock
        GuanliFgt onShelf = (GuanliFgt) openManagement().fragments.get(0);
        assertEquals("库存：80", text(row(onShelf.getView().findViewById(R.id.recy), 1), R.id.tv_kucun));
        assertEquals(View.GONE, row(onShelf.getView().findViewById(R.id.recy), 1).findViewById(R.id.tv_quehuo).getVisibility());

        // the search box filters both tabs by name
        EditText search = stock.findViewById(R.id.et_sousuo);
        search.setText("大米");
        // The search runs on the IME search action, not on each text change.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        KuCunFgt onSale = (KuCunFgt) stock.fragments.get(1);
        // The short-stock filter is still on and the rice is not short, so the first tab is empty;
        // the second tab has no rice either.
        waitFor(() -> all.adapter.getData().isEmpty() && onSale.adapter.getData().isEmpty());
        // A second tap turns the filter off, leaving only the name match.
        click(all.getView().findViewById(R.id.tv_buzu));
        waitFor(() -> all.adapter.getData().size() == 1);
        assertEquals("东北大米", all.adapter.getData().get(0).get("goods_name"));
    }
}
