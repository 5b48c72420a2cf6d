/*
 * Exercises the bank-card screens reached from the wallet: the card list, the editor in its add
 * and read-only forms, deleting through a row's swipe menu, the editor's field checks, and the
 * card chooser dialog on the withdrawal screen. Every test starts from a server with one card on
 * file. Results are read back from the list adapters after row() lays the rows out. One test puts
 * its own Area in front of the server's areas to hold back the card list reply and answer it with
 * no data, and removes that Area afterwards.
 */
package com.belsavo.hezuoshang.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.wode.BianjiYinhangkaAty;
import com.belsavo.hezuoshang.wode.QianbaoAty;
import com.belsavo.hezuoshang.wode.TiXianAty;
import com.belsavo.hezuoshang.wode.YinHangKaAty;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.yanzhenjie.recyclerview.SwipeMenuView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Area;
import server.StandInServer;

/** Bank cards: the list, add, the read-only card view, delete, and the chooser on the withdrawal screen. */
@RunWith(RobolectricTestRunner.class)
public class YinHangKaAtyTest extends WalletTestSupport {

    /**
     * Fills holder, card number and bank, then submits; callers read the toast or wait for the
     * editor to finish.
     */
    private static void fill(BianjiYinhangkaAty editor, String holder, String number, String bank) {
        ((EditText) editor.findViewById(R.id.et_kaihu)).setText(holder);
        ((EditText) editor.findViewById(R.id.et_kahao)).setText(number);
        ((EditText) editor.findViewById(R.id.et_yinhang)).setText(bank);
        click(editor, R.id.tv_queren);
    }

    /**
     * Depth-first search that returns the first SwipeMenuView with children, or null. A
     * SwipeMenuView without children holds nothing to click, so the search passes over it.
     */
    private static SwipeMenuView menu(View view) {
        if (view instanceof SwipeMenuView && ((SwipeMenuView) view).getChildCount() > 0) {
            return (SwipeMenuView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SwipeMenuView found = menu(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void viewDeleteAndAddACard() throws Exception {
        QianbaoAty wallet = openWallet();
        click(wallet, R.id.ll_yinhang);
        YinHangKaAty cards = open(wallet, YinHangKaAty.class).get();
        SwipeRecyclerView recy = cards.findViewById(R.id.recy);
        // The seeded account has exactly one card.
        waitFor(() -> recy.getAdapter().getItemCount() == 1);
        // with a card on file the add button is hidden
        assertEquals(View.INVISIBLE, cards.findViewById(R.id.tv_tianjia).getVisibility());

        // a card opens read-only
        ((View) row(recy, 0).findViewById(R.id.tv_yinhang).getParent()).performClick();
        idle();
        BianjiYinhangkaAty view = open(cards, BianjiYinhangkaAty.class).get();
        assertEquals("银行卡信息", text(view, R.id.tv_subtitle));
        assertEquals("6222021234567890128", text(view, R.id.et_kahao));
        // GONE rather than INVISIBLE, so in read-only form the submit button takes no space.
        assertEquals(View.GONE, view.findViewById(R.id.tv_queren).getVisibility());

        // swipe menu 删除
        menu(row(recy, 0)).getChildAt(0).performClick();
        // The count is awaited rather than asserted at once because it changes only after the
        // click has returned.
        waitFor(() -> recy.getAdapter().getItemCount() == 0);

        // the card page opened again offers 添加
        click(wallet, R.id.ll_yinhang);
        // The controller is kept so that this screen can be cycled after the new card is added.
        ActivityController<YinHangKaAty> controller = open(wallet, YinHangKaAty.class);
        YinHangKaAty empty = controller.get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_tianjia).getVisibility());
        click(empty, R.id.tv_tianjia);
        BianjiYinhangkaAty add = open(empty, BianjiYinhangkaAty.class).get();
        assertEquals("添加银行卡信息", text(add, R.id.tv_subtitle));
        fill(add, "李四", "6228480012345671", "中国农业银行");
        // 6228480012345671 passes the editor's check, while 6228480012345670 in
        // editorChecksTheFields is refused; only the last digit differs.
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // The list is read again only after pause and resume, so the new row is awaited after
        // cycling the screen.
        controller.pause().resume();
        SwipeRecyclerView list = empty.findViewById(R.id.recy);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("中国农业银行", text(row(list, 0), R.id.tv_yinhang));
        assertEquals("6228480012345671", text(row(list, 0), R.id.tv_number));
    }

    // a card list answered with success but no data leaves the screen up, empty, with 添加 shown
    @Test
    public void cardListWithoutDataShowsTheAddPrompt() throws Exception {
        QianbaoAty wallet = openWallet();
        CountDownLatch release = new CountDownLatch(1);
        // At index 0 this Area is asked first; for any path other than the card list it returns
        // null.
        server.areas.add(0, new Area() {
            @Override
            public JsonObject answer(String path, StandInServer.Seller seller, Map<String, String> params) {
                if (!"shop/bankCardList".equals(path)) {
                    return null;
                }
                try {
                    release.await(5, TimeUnit.SECONDS);   // held until the screen is built
                } catch (InterruptedException e) {
                    // Keeps the interrupt flag set instead of swallowing it.
                    Thread.currentThread().interrupt();
                }
                // A success reply whose data is JSON null.
                return StandInServer.ok("获取成功", JsonNull.INSTANCE);
            }
        });
        try {
            click(wallet, R.id.ll_yinhang);
            YinHangKaAty cards = open(wallet, YinHangKaAty.class).get();
            // The list is captured before the reply is released, and waitFor compares by identity.
            // Any setNewData call therefore counts as the reply having been handled, even with an
            // empty list, because a null list becomes a new ArrayList.
            List<?> before = cards.adapter.getData();
            // Released only after the screen is built, so the state before the reply is known.
            release.countDown();
            waitFor(() -> cards.adapter.getData() != before);
            assertEquals(0, ((RecyclerView) cards.findViewById(R.id.recy)).getAdapter().getItemCount());
            assertEquals(View.VISIBLE, cards.findViewById(R.id.tv_tianjia).getVisibility());
        } finally {
            // Removed in finally so the area is gone even when an assertion fails.
            server.areas.remove(0);
        }
    }

    @Test
    public void editorChecksTheFields() throws Exception {
        QianbaoAty wallet = openWallet();
        click(wallet, R.id.ll_yinhang);
        YinHangKaAty cards = open(wallet, YinHangKaAty.class).get();
        click(cards, R.id.tv_tianjia);
        BianjiYinhangkaAty add = open(cards, BianjiYinhangkaAty.class).get();
        // An empty holder is refused at once with no wait, so this check is made before any
        // request.
        fill(add, "", "6228480012345671", "中国农业银行");
        assertEquals("请输入开户人", ShadowToast.getTextOfLatestToast());
        // Same length as the accepted number and only the last digit changed, yet it is refused,
        // so the check looks at the digits and not only at the length.
        fill(add, "李四", "6228480012345670", "中国农业银行");
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawalCardChooserAddsAndPicksACard() throws Exception {
        QianbaoAty wallet = openWallet();
        click(wallet, R.id.tv_tixian);
        TiXianAty withdrawal = open(wallet, TiXianAty.class).get();

        // On the withdrawal screen tv_yinhang opens a dialog rather than an activity, so it is
        // taken from ShadowDialog.
        click(withdrawal, R.id.tv_yinhang);
        Dialog chooser = ShadowDialog.getLatestDialog();
        RecyclerView list = chooser.findViewById(R.id.recy);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        chooser.findViewById(R.id.tv_tianjia).performClick();
        idle();
        // The chooser starts the editor from the withdrawal activity, so open() looks there.
        BianjiYinhangkaAty add = open(withdrawal, BianjiYinhangkaAty.class).get();
        fill(add, "王五", "6228480012345671", "中国农业银行");
        waitFor(add::isFinishing);

        // Opened again to get a fresh list; the new card is expected second, after the seeded one.
        click(withdrawal, R.id.tv_yinhang);
        Dialog again = ShadowDialog.getLatestDialog();
        RecyclerView rows = again.findViewById(R.id.recy);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("中国农业银行", text(row(rows, 1), R.id.tv_yinhang));
        // Chooser rows show only the last four digits, 5671 of 6228480012345671, while the card
        // screen shows the full number.
        assertEquals("5671", text(row(rows, 1), R.id.tv_number));
        row(rows, 1).performClick();
        idle();
        // Picking a row sets tv_yinhang to the bank name followed by the last four digits in
        // full-width brackets.
        assertEquals("中国农业银行（5671）", text(withdrawal, R.id.tv_yinhang));

        ((EditText) withdrawal.findViewById(R.id.et_jine)).setText("50");
        // The withdrawal of 50 goes to the newly picked card.
        click(withdrawal, R.id.tv_queren);
        waitFor(withdrawal::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
    }
}
