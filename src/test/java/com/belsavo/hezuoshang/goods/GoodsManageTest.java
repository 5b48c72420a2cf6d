/*
 * Covers management's status tabs, opened fresh for each test from the home tile with the warning
 * about goods without specs still showing. One test follows the warning's submit button to the
 * list of those goods. The other dismisses the warning and moves a spec from the on-shelf tab to
 * pending, deletes that pending spec, and puts the rice back on the shelf. Each step is checked
 * both in the adapters' data and in the buttons shown on the rows. Tab 0 is on shelf, 1 is under
 * review, 2 is pending and 3 carries an examine_note.
 */
package com.belsavo.hezuoshang.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.belsavo.hezuoshang.MainActivity;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.GuanliAty;
import com.belsavo.hezuoshang.shouye.GuanliFgt;

/** Job 1: goods management by status, on/off the shelf, deleting a spec, goods without specs. */
@RunWith(RobolectricTestRunner.class)
public class GoodsManageTest extends GoodsTestSupport {
    private GuanliAty guanli;

    /**
     * Unlike openManagement, this leaves the warning open so each test can choose which of its
     * buttons to press.
     */
    @Before
    public void openWithWarning() throws Exception {
        MainActivity main = signIn();
        click(main, R.id.ll_guanli);
        guanli = next(main, GuanliAty.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The fragment at the given index of management's list.
     */
    private GuanliFgt tab(int index) {
        return (GuanliFgt) guanli.fragments.get(index);
    }

    @Test
    public void goodsWithoutSpecsAreNamedInTheWarning() {
        Dialog warning = ShadowDialog.getLatestDialog();
        // The dialog is not an Activity, so its text is read through its window's decor view.
        assertEquals("您的店铺有尚未制定规格的商品，请添加规格！", text(warning.getWindow().getDecorView(), R.id.tv_info));
        click(warning.findViewById(R.id.tv_submit));
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView recy = list.findViewById(R.id.recy);
        assertEquals(1, recy.getAdapter().getItemCount());
        assertEquals("菠菜", text(row(recy, 0), R.id.name));
    }

    @Test
    public void takingGoodsDownMovesThemToPendingWhereTheirSpecCanBeDeleted() throws Exception {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        // The tabs load from the server after the warning closes; the seeded data gives 2 on-shelf
        // rows and 1 pending row.
        waitFor(() -> tab(0).adapter.getData().size() == 2 && tab(2).adapter.getData().size() == 1);
        assertEquals("红富士苹果", text(row(tab(0).getView().findViewById(R.id.recy), 0), R.id.tv_name));
        assertEquals("审核中", guanli.tabTitles.get(1));
        assertEquals("砂糖橘", tab(1).adapter.getData().get(0).get("title"));
        // a row under review shows none of the shelf buttons; an 已上架 row still does
        View reviewRow = row(tab(1).getView().findViewById(R.id.recy), 0);
        for (int id : new int[] {R.id.tv_gaijiage, R.id.tv_bianji, R.id.tv_xiajia, R.id.tv_gailucun, R.id.tv_shangjia}) {
            // The buttons are hidden through their parent container, so the parent's visibility is
            // what is checked.
            assertEquals(View.GONE, ((View) reviewRow.findViewById(id).getParent()).getVisibility());
        }
        View shelfButton = row(tab(0).getView().findViewById(R.id.recy), 0).findViewById(R.id.tv_xiajia);
        // An on-shelf row needs both the button and its container visible.
        assertTrue(shelfButton.getVisibility() == View.VISIBLE && ((View) shelfButton.getParent()).getVisibility() == View.VISIBLE);
        assertEquals("图片不清晰", tab(3).adapter.getData().get(0).get("examine_note"));

        // 下架 the 10 公斤 apples: they leave 已上架 for 待上架
        click(row(tab(0).getView().findViewById(R.id.recy), 1).findViewById(R.id.tv_xiajia));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        waitFor(() -> tab(0).adapter.getData().size() == 1 && tab(2).adapter.getData().size() == 2);
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        // The spec that was just taken down sits at index 0 of the pending tab.
        Map<String, String> down = tab(2).adapter.getData().get(0);
        assertEquals("10公斤/箱", down.get("sku_name"));

        // only 待上架 rows can be deleted
        View pendingRow = row(tab(2).getView().findViewById(R.id.recy), 0);
        assertEquals(View.VISIBLE, pendingRow.findViewById(R.id.iv_delete).getVisibility());
        // Deletes row 0, which is the 10公斤 spec taken down above.
        click(pendingRow.findViewById(R.id.iv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        waitFor(() -> tab(2).adapter.getData().size() == 1);
        assertEquals("已成功删除", ShadowToast.getTextOfLatestToast());
        // Asks the test server itself for the status-3 list as goods-test, so the deletion is
        // confirmed there and not only in the adapter.
        assertFalse(server.answer("shop/goodsManage", "goods-test", Map.of("status", "3")).toString().contains("10公斤/箱"));

        // 上架 the rice again
        click(row(tab(2).getView().findViewById(R.id.recy), 0).findViewById(R.id.tv_shangjia));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        // Putting the rice on the shelf again gives 2 on-shelf rows and an empty pending tab.
        waitFor(() -> tab(0).adapter.getData().size() == 2 && tab(2).adapter.getData().isEmpty());
        assertTrue(tab(0).adapter.getData().stream().anyMatch(r -> "东北大米".equals(r.get("goods_name"))));
    }
}
