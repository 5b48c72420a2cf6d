/*
 * Checks price changes from two places: management's price screen and the price list reached from
 * the home tile. openFirstPrice opens GaiJiaGeAty for the first on-shelf row. The first test
 * checks the commission split and its explanation dialog, rejects an empty price, then saves 48
 * and waits for the management row to show it. The second shows that a lone "." in the unit-price
 * field leaves the spec price unchanged. The list test tries bad and good input in the
 * change-price dialog, then sorts by price.
 */
package com.belsavo.hezuoshang.goods;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.belsavo.hezuoshang.MainActivity;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.GaiJiaGeAty;
import com.belsavo.hezuoshang.shouye.GaijiaLieBiaoAty;
import com.belsavo.hezuoshang.shouye.GaijiageFgt;
import com.belsavo.hezuoshang.shouye.GuanliAty;
import com.belsavo.hezuoshang.shouye.GuanliFgt;

/** Job 5: price changes, shown where the goods are listed. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPriceTest extends GoodsTestSupport {

    /** Opens the price screen of the first goods on the shelf. */
    private static GaiJiaGeAty openFirstPrice(GuanliAty guanli) {
        GuanliFgt onShelf = (GuanliFgt) guanli.fragments.get(0);
        click(row(onShelf.getView().findViewById(R.id.recy), 0).findViewById(R.id.tv_gaijiage));
        return next(guanli, GaiJiaGeAty.class);
    }

    @Test
    public void aSpecsNewPriceShowsInManagement() throws Exception {
        GuanliAty guanli = openManagement();
        GuanliFgt onShelf = (GuanliFgt) guanli.fragments.get(0);
        GaiJiaGeAty price = openFirstPrice(guanli);
        // At the 5% rate, 45.00 gives 45 × 0.05 = 2.25 commission and 45 − 2.25 = 42.75 expected
        // income.
        waitFor(() -> text(price, R.id.tv_yongjin).equals("佣金额￥2.25"));
        assertEquals("45.00", text(price, R.id.et_jiage));
        assertEquals("预计收入￥42.75", text(price, R.id.tv_yuji));
        click(price, R.id.ll_yuji);
        Dialog commission = ShadowDialog.getLatestDialog();
        assertEquals("=新销售价(¥45.00)*费率(5%)", text(commission.getWindow().getDecorView(), R.id.tv4));
        click(commission.findViewById(R.id.tv_sure));
        // The unit label is filled from the loaded spec, so waiting on "箱" means the spec data has
        // arrived.
        waitFor(() -> "箱".equals(text(price, R.id.tv_kuang3)));

        // Typed through the helper so the field has focus while its text changes.
        type(price.findViewById(R.id.et_jiage), "");
        click(price, R.id.tv_queren);
        // An empty price is refused with a toast and the screen stays open.
        assertEquals("请输入规格价格", ShadowToast.getTextOfLatestToast());
        type(price.findViewById(R.id.et_jiage), "48");
        click(price, R.id.tv_queren);
        waitFor(price::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The management list refreshes to the saved value with two decimals: 48 shows as "48.00"
        // and "￥48.00".
        waitFor(() -> "48.00".equals(onShelf.adapter.getData().get(0).get("price")));
        assertEquals("￥48.00", text(row(onShelf.getView().findViewById(R.id.recy), 0), R.id.tv_jiage));
    }

    // a lone "." typed as the unit price is ignored and the spec price stays as it was
    @Test
    public void aLoneDotAsUnitPriceLeavesThePrice() throws Exception {
        GuanliAty guanli = openManagement();
        GaiJiaGeAty price = openFirstPrice(guanli);
        waitFor(() -> "箱".equals(text(price, R.id.tv_kuang3)));
        // Captured after loading, so the check compares against whatever price the spec really
        // has.
        String before = text(price, R.id.et_jiage);
        // A lone "." is not a number, so it must not change the spec price field.
        type(price.findViewById(R.id.et_danjia), ".");
        assertEquals(before, text(price, R.id.et_jiage));
    }

    @Test
    public void thePriceListChangesAndSortsPrices() throws Exception {
        MainActivity main = signIn();
        click(main, R.id.ll_liebiao);
        GaijiaLieBiaoAty list = next(main, GaijiaLieBiaoAty.class);
        GaijiageFgt all = (GaijiageFgt) list.fragments.get(0);
        GaijiageFgt onSale = (GaijiageFgt) list.fragments.get(1);
        // The seeded data has 5 specs in the first tab and 2 in the second.
        waitFor(() -> all.adapter.getData().size() == 5 && onSale.adapter.getData().size() == 2);
        RecyclerView recy = all.getView().findViewById(R.id.recy);

        click(row(recy, 2).findViewById(R.id.tv_gaijiage));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_kucun)).setText("abc");
        click(dialog.findViewById(R.id.tv_queren));
        // Non-numeric input is refused with a toast.
        waitFor(() -> "请输入正确的价格".equals(ShadowToast.getTextOfLatestToast()));

        click(row(recy, 2).findViewById(R.id.tv_gaijiage));
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_kucun)).setText("66");
        click(dialog.findViewById(R.id.tv_queren));
        // "66" is stored as "66.00" on row 2 of the data.
        waitFor(() -> "66.00".equals(all.adapter.getData().get(2).get("price")));
        // Row 2 is still the rice, so the change went to the row that was tapped and the list
        // order did not change.
        assertEquals("东北大米", all.adapter.getData().get(2).get("goods_name"));

        // Tapping the tv_jiage header sorts by price; after one tap the cheapest spec (6.50) is
        // first and the dearest (88.00) is at index 4 of the 5 rows.
        click(all.getView().findViewById(R.id.tv_jiage));
        waitFor(() -> "6.50".equals(all.adapter.getData().get(0).get("price")));
        Map<String, String> dearest = all.adapter.getData().get(4);
        assertEquals("88.00", dearest.get("price"));
        assertEquals("￥88.00", text(row(recy, 4), R.id.tv_jiage_zuiduo));
        assertEquals(View.VISIBLE, recy.getVisibility());
    }
}
