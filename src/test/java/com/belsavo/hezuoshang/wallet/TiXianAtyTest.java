/*
 * Drives the withdrawal screen, opened from the wallet, under Robolectric. One test submits a
 * valid amount and then expects the lower balance on the wallet and on the mine tab, and one
 * ledger row. The other checks that an empty or too large amount is refused with a toast while the
 * screen stays open.
 */
package com.belsavo.hezuoshang.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.wode.QianbaoAty;
import com.belsavo.hezuoshang.wode.ShouZhiAty;
import com.belsavo.hezuoshang.wode.TiXianAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Withdrawal from the wallet: the amount checks, and a good one lowers the balance and lands in the ledger. */
@RunWith(RobolectricTestRunner.class)
public class TiXianAtyTest extends WalletTestSupport {

    /**
     * Clicking tv_tixian only records the start intent; open() then finds that intent and builds
     * the screen from it.
     */
    private TiXianAty openWithdrawal(QianbaoAty wallet) {
        click(wallet, R.id.tv_tixian);
        return open(wallet, TiXianAty.class).get();
    }

    @Test
    public void withdrawalLowersTheBalanceAndShowsInTheLedger() throws Exception {
        QianbaoAty wallet = openWallet();
        TiXianAty withdrawal = openWithdrawal(wallet);
        assertEquals("提现", text(withdrawal, R.id.tv_title));
        assertEquals("中国工商银行（0128）", text(withdrawal, R.id.tv_yinhang));
        assertEquals("3260.50", text(withdrawal, R.id.tv_jine));
        ((EditText) withdrawal.findViewById(R.id.et_jine)).setText("100");
        click(withdrawal, R.id.tv_queren);
        waitFor(withdrawal::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        // The test cycles the wallet through pause and resume before it expects new figures:
        // 3260.50 less the 100 withdrawn gives 3160.50.
        walletController.pause().resume();
        waitFor(() -> "3160.50".equals(text(wallet, R.id.tv_zichan)));
        assertEquals("100.00", text(wallet, R.id.tv_tixianzhong));
        // The main screen is cycled the same way, and its balance is read from the wode fragment's
        // view.
        mainController.pause().resume();
        waitFor(() -> "3160.50".equals(text(main.wodeFragment.getView(), R.id.tv_zichan)));

        click(wallet, R.id.ll_shouzhi);
        ShouZhiAty ledger = open(wallet, ShouZhiAty.class).get();
        RecyclerView recy = ledger.findViewById(R.id.recy);
        // After the one withdrawal exactly one ledger row is expected.
        waitFor(() -> recy.getAdapter().getItemCount() == 1);
        assertEquals("提现至中国工商银行（0128）", text(row(recy, 0), R.id.tv_dingdan));
        assertEquals("100.00", text(row(recy, 0), R.id.tv_jine));
        // The expense total has a currency sign, unlike the row's plain 100.00.
        assertEquals("￥100.00", text(ledger, R.id.tv_zhichu_jine));
    }

    @Test
    public void amountIsCheckedBeforeAndByTheServer() throws Exception {
        QianbaoAty wallet = openWallet();
        TiXianAty withdrawal = openWithdrawal(wallet);
        // With et_jine empty the refusal is checked right after the click, without waitFor, so
        // this check makes no request.
        click(withdrawal, R.id.tv_queren);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());

        ((EditText) withdrawal.findViewById(R.id.et_jine)).setText("99999");
        click(withdrawal, R.id.tv_queren);
        // 99999 gets past the local check and is refused later, so the toast is awaited and the
        // screen must still be open.
        waitFor(() -> "提现金额不能大于可提现余额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdrawal.isFinishing());

        // 全部 copies the whole balance into the amount
        click(withdrawal, R.id.tv_quanbu);
        assertEquals(text(withdrawal, R.id.tv_jine), text(withdrawal, R.id.et_jine));
    }
}
