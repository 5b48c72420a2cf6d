/*
 * End-to-end tests of the promotion flow against the seeded test data. A test picks a three-level
 * category path to reach apples, selects a spec row and enters a promotion price. It confirms
 * through a dialog, then checks the result in the all-promotions list and in its detail screen.
 * The same flow also covers changing the price, cancelling the promotion and the validation
 * toasts. Every network result is awaited with waitFor, because responses arrive after the click
 * returns.
 */
package com.belsavo.hezuoshang.marketing;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.CuxiaoFgt;
import com.belsavo.hezuoshang.shouye.CuxiaoShezhiAty;
import com.belsavo.hezuoshang.shouye.QuanbuCuxiaoAty;
import com.belsavo.hezuoshang.shouye.QuanbuCuxiaoInfoAty;
import com.belsavo.hezuoshang.shouye.YingxiaoAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest extends MarketingTestSupport {

    /**
     * Reads a TextView's current text inside a row or window; it throws ClassCastException if the
     * id is not a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens the promotion settings and picks 生鲜水果 / 新鲜水果 / 苹果: its two specs are listed. */
    private CuxiaoShezhiAty openSettingsOnApples(YingxiaoAty menu) throws Exception {
        CuxiaoShezhiAty set = open(menu, menu.findViewById(R.id.tv_shezhi_cuxiao));
        // The first category level must be loaded (three entries) before its rows can be tapped.
        waitFor(() -> set.leimuAdapter.getItemCount() == 3);
        // Tapping the first row of each level in turn narrows the choice to the apple spec list.
        // Each level fills only after the previous tap.
        row(set.findViewById(R.id.recy11), 0).performClick();
        row(set.findViewById(R.id.recy22), 0).performClick();
        row(set.findViewById(R.id.recy33), 0).performClick();
        waitFor(() -> set.cuxiaoAdapter.getItemCount() == 2);
        return set;
    }

    @Test
    public void setPriceOnChosenSpecThenListDetailChangeAndCancel() throws Exception {
        // The marketing menu is reached from the home tile and stays open underneath, so later
        // screens are opened from it again.
        YingxiaoAty menu = openFromHome(R.id.ll_yingxiao);
        CuxiaoShezhiAty set = openSettingsOnApples(menu);
        RecyclerView goods = set.findViewById(R.id.recy);
        assertEquals("红富士苹果", text(row(goods, 0), R.id.tv_name));
        // The row must be selected before its price field is counted by the confirm button.
        tapInRow(goods, 0, R.id.iv_xuanze);
        ((EditText) row(goods, 0).findViewById(R.id.et)).setText("29.90");
        set.findViewById(R.id.tv_queren).performClick();
        // The confirm button only shows a dialog; the request is sent from the dialog's OK button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick();
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // 已在促销中的规格不再列出
        waitFor(() -> set.cuxiaoAdapter.getItemCount() == 1);

        QuanbuCuxiaoAty all = open(menu, menu.findViewById(R.id.tv_quanbu_cuxiao));
        // Fragment 0 holds active promotions and fragment 1 ended ones, as the checks below rely
        // on.
        CuxiaoFgt active = (CuxiaoFgt) all.fragments.get(0);
        waitFor(() -> active.adapter.getItemCount() == 1);
        View listed = row(active.getView().findViewById(R.id.recy), 0);
        // The list shows the price with a ￥ prefix and the entered text as sent, so "29.90" keeps
        // its trailing zero.
        assertEquals("￥29.90", text(listed, R.id.tv_jiage));
        assertEquals("售卖规格：5斤装", text(listed, R.id.tv_guige));

        QuanbuCuxiaoInfoAty info = open(all, listed);
        // The detail screen loads asynchronously, so the price is polled rather than read at once.
        waitFor(() -> "￥29.90".equals(text(info.getWindow().getDecorView(), R.id.tv_jiage)));
        assertEquals("进行中", text(info.getWindow().getDecorView(), R.id.tv_status));
        info.findViewById(R.id.tv_xiugai).performClick();
        Dialog change = ShadowDialog.getLatestDialog();
        ((EditText) change.findViewById(R.id.et_kucun)).setText("25");
        change.findViewById(R.id.tv_queren).performClick();
        // The server returns "25" as typed, so the screen shows ￥25 with no decimals.
        waitFor(() -> "￥25".equals(text(info.getWindow().getDecorView(), R.id.tv_jiage)));

        // Lets the click disabled by the change dialog be re-enabled before the cancel button is
        // tapped.
        idle();
        info.findViewById(R.id.tv_quxiao).performClick();
        // Cancelling closes the detail screen once the request succeeds.
        waitFor(info::isFinishing);
        QuanbuCuxiaoAty again = open(menu, menu.findViewById(R.id.tv_quanbu_cuxiao));
        CuxiaoFgt ended = (CuxiaoFgt) again.fragments.get(1);
        // 刚取消的一条与初始数据里已结束的一条
        waitFor(() -> ended.adapter.getItemCount() == 2);
        // The just-cancelled promotion comes first in the ended list and keeps its last price, 25.
        assertEquals("25", ended.adapter.getData().get(0).get("promotion_price"));
        // Cancelling the only active promotion leaves the active tab empty.
        assertEquals(0, ((CuxiaoFgt) again.fragments.get(0)).adapter.getItemCount());
    }

    @Test
    public void settingsChecksStopWithTheCodesMessages() throws Exception {
        YingxiaoAty menu = openFromHome(R.id.ll_yingxiao);
        CuxiaoShezhiAty set = openSettingsOnApples(menu);
        RecyclerView goods = set.findViewById(R.id.recy);
        // 没选商品：确认框里没有商品
        set.findViewById(R.id.tv_queren).performClick();
        Dialog empty = ShadowDialog.getLatestDialog();
        empty.findViewById(R.id.tv_queding).performClick();
        assertEquals("尚未设置任何促销活动", ShadowToast.getTextOfLatestToast());
        // 选了没填价格
        tapInRow(goods, 1, R.id.iv_xuanze);
        set.findViewById(R.id.tv_queren).performClick();
        assertEquals("请输入促销价格", ShadowToast.getTextOfLatestToast());
        // 促销价不低于原价 69.90
        ((EditText) row(goods, 1).findViewById(R.id.et)).setText("69.90");
        set.findViewById(R.id.tv_queren).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_queding).performClick();
        assertEquals("促销价不能高于原价", ShadowToast.getTextOfLatestToast());
        // The rejection leaves the dialog open so the price can be corrected.
        assertEquals(true, confirm.isShowing());
    }
    @Test
    public void listRowChangesThePriceBelowTheOriginalOnlyAndCancels() throws Exception {
        YingxiaoAty menu = openFromHome(R.id.ll_yingxiao);
        CuxiaoShezhiAty set = openSettingsOnApples(menu);
        RecyclerView goods = set.findViewById(R.id.recy);
        // 59.90 is below row 1's 69.90 original, so the setup succeeds and one spec remains in the
        // settings list.
        tapInRow(goods, 1, R.id.iv_xuanze);
        ((EditText) row(goods, 1).findViewById(R.id.et)).setText("59.90");
        set.findViewById(R.id.tv_queren).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick();
        waitFor(() -> set.cuxiaoAdapter.getItemCount() == 1);

        QuanbuCuxiaoAty all = open(menu, menu.findViewById(R.id.tv_quanbu_cuxiao));
        CuxiaoFgt active = (CuxiaoFgt) all.fragments.get(0);
        RecyclerView list = active.getView().findViewById(R.id.recy);
        waitFor(() -> active.adapter.getItemCount() == 1);
        // Each pass opens the row's change dialog and submits one price. First 69.90 is refused
        // because it is not below the original, then 55 is accepted.
        for (String price : new String[] {"69.90", "55"}) {
            tapInRow(list, 0, R.id.tv_xiugai);
            Dialog change = ShadowDialog.getLatestDialog();
            ((EditText) change.findViewById(R.id.et_kucun)).setText(price);
            change.findViewById(R.id.tv_queren).performClick();
        }
        // The rejection toast from the first pass is still the latest one after the accepted
        // change.
        assertEquals("促销价不能高于原价", ShadowToast.getTextOfLatestToast());
        // The accepted price reaches the adapter data only after the update request returns.
        waitFor(() -> "55".equals(active.adapter.getData().get(0).get("promotion_price")));
        assertEquals("￥55", text(row(list, 0), R.id.tv_jiage));
        // Cancelling from the list row removes it from the active tab, with no detail screen
        // involved.
        tapInRow(list, 0, R.id.tv_quxiao);
        waitFor(() -> active.adapter.getItemCount() == 0);
    }
}
