/*
 * Covers full-reduction offers reached from the marketing menu YingxiaoAty. ManjianShezhiAty
 * collects a date range and tiers. QuanbuManjianAty lists offers in fragments, with index 0
 * holding active offers and index 1 ended ones. QuanbuManjianInfoAty shows one offer and can
 * cancel it. The tests read the screens' fields directly (fragments, adapter, manjianAdapter,
 * tv1). pick finds the date sheet by its position among the views and is shared with FinanceTest.
 */
package com.belsavo.hezuoshang.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.ManjianFgt;
import com.belsavo.hezuoshang.shouye.ManjianShezhiAty;
import com.belsavo.hezuoshang.shouye.QuanbuManjianAty;
import com.belsavo.hezuoshang.shouye.QuanbuManjianInfoAty;
import com.belsavo.hezuoshang.shouye.YingxiaoAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FullReductionTest extends MarketingTestSupport {

    /** Turns the open date picker's wheels and confirms. */
    static void pick(Activity activity, int year, int month, int day) {
        // The looper runs first so that the sheet is attached before its views are searched.
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The newest child of content is taken as the open sheet, and its first child as the sheet
        // body. Inside it the header row is child 0 and the wheel row child 1; any change to this
        // layout breaks pick.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) sheet.getChildAt(1);
        int[] values = {year, month, day};
        for (int i = 0; i < wheels.getChildCount(); i++) {
            ((NumberPicker) wheels.getChildAt(i)).setValue(values[i]);
        }
        ((ViewGroup) sheet.getChildAt(0)).getChildAt(2).performClick();
    }

    private static void tap(Activity activity, int id) {
        // Running the looper before each click keeps a click that comes straight after an earlier
        // one from being dropped, as LoginScreens notes.
        idle();
        activity.findViewById(id).performClick();
    }

    /** Adds one tier and types its threshold and discount. */
    private static View addTier(ManjianShezhiAty set, String man, String jian) {
        tap(set, R.id.tv_xinzeng);
        // The new tier is read from row 0, which holds only while the list was empty; the second
        // test reads a later tier from row 1 instead.
        View tier = row(set.findViewById(R.id.recy), 0);
        ((EditText) tier.findViewById(R.id.et_man)).setText(man);
        ((EditText) tier.findViewById(R.id.et_jian)).setText(jian);
        return tier;
    }

    /** Opens the full-reduction settings and picks 2027-01-10 to 2027-01-31. */
    private static ManjianShezhiAty openSettingsForJanuary(YingxiaoAty menu) {
        ManjianShezhiAty set = open(menu, menu.findViewById(R.id.tv_shezhi_manjian));
        tap(set, R.id.tv_shijian);
        pick(set, 2027, 1, 10);
        pick(set, 2027, 1, 31);
        return set;
    }

    @Test
    public void createOfferThenListDetailAndCancel() throws Exception {
        YingxiaoAty menu = openFromHome(R.id.ll_yingxiao);
        ManjianShezhiAty set = openSettingsForJanuary(menu);
        assertEquals("2027-01-10 - 2027-01-31", ((TextView) set.findViewById(R.id.tv_shijian)).getText().toString());
        // The tier is confirmed before submitting; an unconfirmed tier blocks submission (third
        // test).
        addTier(set, "100", "20").findViewById(R.id.tv_queding).performClick();
        tap(set, R.id.tv_queren);
        waitFor(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(true, set.isFinishing());

        QuanbuManjianAty all = open(menu, menu.findViewById(R.id.tv_quanbu_manjian));
        ManjianFgt active = (ManjianFgt) all.fragments.get(0);
        // After submission the new offer is the single entry in the active fragment.
        waitFor(() -> active.adapter.getItemCount() == 1);
        View listed = row(active.getView().findViewById(R.id.recy), 0);
        assertEquals("2027-01-10~2027-01-31", ((TextView) listed.findViewById(R.id.tv_shijian)).getText().toString());
        assertEquals("活动中", ((TextView) listed.findViewById(R.id.tv_status)).getText().toString());

        QuanbuManjianInfoAty info = open(all, listed);
        waitFor(() -> info.adapter.getItemCount() == 1);
        assertEquals("满100减20", info.adapter.getData().get(0).get("title"));
        assertEquals("活动时间：2027-01-10", info.tvKaishiShijian.getText().toString());
        assertEquals("0", info.tv1.getText().toString());
        tap(info, R.id.tv_quxiao);
        waitFor(info::isFinishing);

        QuanbuManjianAty again = open(menu, menu.findViewById(R.id.tv_quanbu_manjian));
        // Page 1 is selected before its list is waited on. The match is made by s_time because
        // other ended offers may be listed too.
        again.viewpager.setCurrentItem(1);
        ManjianFgt ended = (ManjianFgt) again.fragments.get(1);
        waitFor(() -> ended.adapter.getData().stream().anyMatch(r -> "2027-01-10".equals(r.get("s_time"))));
        // The cancelled offer is no longer in the active list.
        assertEquals(0, ((ManjianFgt) again.fragments.get(0)).adapter.getItemCount());
    }

    /** After the first of two tiers is deleted and a new one added, the kept tier still holds its own values. */
    @Test
    public void deletingATierThenAddingOneKeepsTheOtherTiersValues() throws Exception {
        YingxiaoAty menu = openFromHome(R.id.ll_yingxiao);
        ManjianShezhiAty set = openSettingsForJanuary(menu);
        addTier(set, "100", "20").findViewById(R.id.tv_queding).performClick();
        RecyclerView recy = set.findViewById(R.id.recy);
        tap(set, R.id.tv_xinzeng);
        View second = row(recy, 1);
        ((EditText) second.findViewById(R.id.et_man)).setText("200");
        ((EditText) second.findViewById(R.id.et_jian)).setText("30");
        second.findViewById(R.id.tv_queding).performClick();
        // Deleting row 0 moves the second tier to data index 0. The later row calls discard their
        // results and only make sure each row exists before the next step. The assertions then
        // show that the tier's data stays 200 and 30 after a new empty tier is added.
        tapInRow(recy, 0, R.id.iv_shanchu);
        row(recy, 0);
        tap(set, R.id.tv_xinzeng);
        row(recy, 1);
        assertEquals("200", set.manjianAdapter.getData().get(0).get("man"));
        assertEquals("30", set.manjianAdapter.getData().get(0).get("jian"));
    }

    @Test
    public void settingsChecksAndCancelFromTheList() throws Exception {
        YingxiaoAty menu = openFromHome(R.id.ll_yingxiao);
        ManjianShezhiAty set = open(menu, menu.findViewById(R.id.tv_shezhi_manjian));
        tap(set, R.id.tv_xinzeng);
        // The checks come in order: adding a tier needs a time, submitting needs a time, and then
        // at least one tier.
        assertEquals("请先选择时间", ShadowToast.getTextOfLatestToast());
        tap(set, R.id.tv_queren);
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        tap(set, R.id.tv_shijian);
        pick(set, 2027, 3, 10);
        pick(set, 2027, 3, 1);
        tap(set, R.id.tv_queren);
        assertEquals("请创建满减优惠", ShadowToast.getTextOfLatestToast());
        View tier = addTier(set, "100", "");
        tap(set, R.id.tv_queren);
        assertEquals("有未完成的优惠，不可提交", ShadowToast.getTextOfLatestToast());
        ((EditText) tier.findViewById(R.id.et_jian)).setText("120");
        tier.findViewById(R.id.tv_queding).performClick();
        // A discount of 120 on a 100 threshold is refused on confirm with the format toast, and
        // the tier stays open.
        assertEquals("输入格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) tier.findViewById(R.id.et_jian)).setText("30");
        tier.findViewById(R.id.tv_queding).performClick();
        // 开始晚于结束：服务器拒绝，页面留着
        tap(set, R.id.tv_queren);
        waitFor(() -> "开始时间不能晚于结束时间".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(set.isFinishing());
        tap(set, R.id.tv_shijian);
        // With the range corrected, the same tier submits and the screen finishes.
        pick(set, 2027, 2, 1);
        pick(set, 2027, 3, 1);
        tap(set, R.id.tv_queren);
        waitFor(set::isFinishing);

        QuanbuManjianAty all = open(menu, menu.findViewById(R.id.tv_quanbu_manjian));
        ManjianFgt active = (ManjianFgt) all.fragments.get(0);
        waitFor(() -> active.adapter.getItemCount() == 1);
        RecyclerView list = active.getView().findViewById(R.id.recy);
        // Cancelling from the list row removes the offer without opening its detail screen.
        tapInRow(list, 0, R.id.tv_quxiao);
        waitFor(() -> active.adapter.getItemCount() == 0);
    }
}
