/*
 * Tests the wallet screen and the read-only screens it opens, following taps on wallet rows
 * through `open(wallet, cls)` and reading rows with `row`. Lists and totals load asynchronously,
 * so each check waits on the adapter count or a text first. The last test builds its own seller
 * with no bank card and signs in as that seller.
 */
package com.belsavo.hezuoshang.wallet;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.wode.BaoZhengJinAty;
import com.belsavo.hezuoshang.wode.DaiRuZhangAty;
import com.belsavo.hezuoshang.wode.QianbaoAty;
import com.belsavo.hezuoshang.wode.YaJinAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The wallet and the read-only screens it opens: pending entries, margin, deposit. */
@RunWith(RobolectricTestRunner.class)
public class QianbaoAtyTest extends WalletTestSupport {

    @Test
    public void walletShowsTheSellersTotalsAndFirstCard() throws Exception {
        QianbaoAty wallet = openWallet();
        assertEquals("笨熊生鲜便利店的钱包", text(wallet, R.id.tv_name));
        assertEquals("3260.50", text(wallet, R.id.tv_zichan));
        assertEquals("128.00", text(wallet, R.id.tv_daishouru));
        assertEquals("1500.00", text(wallet, R.id.tv_yiti));
        assertEquals("1000.00", text(wallet, R.id.tv_baozhengjin));
        assertEquals("200.00", text(wallet, R.id.tv_yajin));
        assertEquals("1", wallet.bankCard.getId());
        assertEquals("中国工商银行", wallet.bankCard.getName());
        // the mine tab shows the same figures
        View mine = main.wodeFragment.getView();
        waitFor(() -> "3260.50".equals(text(mine, R.id.tv_zichan)));
        assertEquals("1000.00", text(mine, R.id.tv_baozhengjin));
        assertEquals("1", text(mine, R.id.tv_yinhangka));
    }

    @Test
    public void pendingEntriesListTheOrdersWaitingToBeCredited() throws Exception {
        QianbaoAty wallet = openWallet();
        click(wallet, R.id.ll_dairuzhang);
        DaiRuZhangAty pending = open(wallet, DaiRuZhangAty.class).get();
        RecyclerView recy = pending.findViewById(R.id.recy);
        // Two entries are expected; the refunded one shows "已退款" where the amount would go.
        waitFor(() -> recy.getAdapter().getItemCount() == 2);
        assertEquals("128.00", text(pending, R.id.tv_jine));
        assertEquals("订单：DD202405200001", text(row(recy, 0), R.id.tv_dingdan));
        assertEquals("￥128.00", text(row(recy, 0), R.id.tv_jine));
        assertEquals("已退款", text(row(recy, 1), R.id.tv_jine));
    }

    @Test
    public void marginAndDepositAccounts() throws Exception {
        QianbaoAty wallet = openWallet();
        click(wallet, R.id.ll_baozhengjin);
        BaoZhengJinAty margin = open(wallet, BaoZhengJinAty.class).get();
        RecyclerView recy = margin.findViewById(R.id.recy);
        // The list and the header total load separately, so the wait covers both.
        waitFor(() -> recy.getAdapter().getItemCount() == 1 && text(margin, R.id.tv_baozhengjin).length() > 0);
        assertEquals("1000.00", text(margin, R.id.tv_baozhengjin));
        assertEquals("1000.00", text(margin, R.id.tv_ruzhang));
        assertEquals("入账时间：2024-01-05 10:00:00", text(row(recy, 0), R.id.tv_shijian));

        // The wallet is still available after the margin screen opens, so its deposit row can be
        // tapped directly.
        click(wallet, R.id.ll_yajin);
        YaJinAty deposit = open(wallet, YaJinAty.class).get();
        RecyclerView list = deposit.findViewById(R.id.recy);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("200.00", text(deposit, R.id.tv_jine));
        // the returned crate with deposit 0 is left out
        assertEquals("周转筐 × 20", text(row(list, 0), R.id.tv_canshu));
    }

    @Test
    public void withdrawWithoutACardAsksForOne() throws Exception {
        // A hand-built seller with status "2", an empty logo and no bank card, put into
        // `server.sellers` before signing in.
        StandInServer.Seller seller = new StandInServer.Seller();
        seller.phone = "13900000000";
        seller.shop.put("shop_name", "新开小店");
        seller.shop.put("shop_logo", "");
        seller.shop.put("status", "2");
        seller.shop.put("tel", seller.phone);
        server.sellers.put(seller.phone, seller);
        signIn(seller.phone);
        main.findViewById(R.id.wode).performClick();
        // Idling lets the mine fragment create its view before its wallet row is tapped.
        idle();
        main.wodeFragment.getView().findViewById(R.id.ll_qianbao).performClick();
        QianbaoAty wallet = open(main, QianbaoAty.class).get();
        waitFor(() -> "0.00".equals(text(wallet, R.id.tv_zichan)));
        // Without a card, withdrawing only shows a toast and does not start a screen.
        click(wallet, R.id.tv_tixian);
        assertEquals("请先添加银行卡，点击下方“银行卡”按钮去添加", ShadowToast.getTextOfLatestToast());
    }
}
