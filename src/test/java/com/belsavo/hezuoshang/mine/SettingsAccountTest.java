/*
 * Drives the settings screen reached from the mine tab: the update check, cache clearing, signing
 * out versus closing the account, the password change, and the two-step phone number change. Each
 * test opens ShezhiAty through openSettings and reaches the child screens with next(), so every
 * click here must start exactly the screen the test expects. Some tests change shared fake-server
 * state, such as the apk version or the seller's password, and on a passing run they put the
 * seeded value back at the end.
 */
package com.belsavo.hezuoshang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.login.LoginAty;
import com.belsavo.hezuoshang.wode.ShezhiAty;
import com.belsavo.hezuoshang.wode.XiugaiMimaAty;
import com.belsavo.hezuoshang.wode.XiugaiShoujiAty;
import com.belsavo.hezuoshang.wode.XiugaiShoujiAtyQuren;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.params.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsAccountTest extends MineTestSupport {

    private ShezhiAty openSettings() {
        // If this click does not start ShezhiAty, next() fails its class-name assertion.
        clickMine(R.id.ll_shezhi);
        return next(ShezhiAty.class);
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void updateCheckSaysUpToDateOrOffersTheNewerVersion() throws Exception {
        ShezhiAty shezhi = openSettings();
        click(shezhi, R.id.ll_gengxin);
        // String.valueOf turns a missing toast (null) into "null", so the polling lambda never
        // throws while it waits.
        waitFor(() -> "已是最新版本".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // Raising the server's version to 27 makes the second check find a newer version, which
        // shows the dialog that contains R.id.guan.
        server.apk.put("version", "27");
        click(shezhi, R.id.ll_gengxin);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.guan) != null
                && ShadowDialog.getLatestDialog().isShowing());
        // The seeded version 26 is restored so the up-to-date case holds for other tests.
        server.apk.put("version", "26");
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolder() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache");
        // 4096 zero bytes give the cache folder a non-zero size before it is cleared.
        Files.write(cached.toPath(), new byte[4096]);
        ShezhiAty shezhi = openSettings();
        click(shezhi, R.id.ll_qingchu);
        // The confirmation dialog is the one most recently shown after the click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_queren));
        assertFalse(cached.exists());
        // "0.00K" is the size label shown once the cache folder is empty.
        assertEquals("0.00K", ((TextView) shezhi.findViewById(R.id.tv_huancun)).getText().toString());
    }

    @Test
    public void signingOutAndClosingTheAccountGoBackToSignIn() throws Exception {
        ShezhiAty shezhi = openSettings();
        // 退出登录：only the stored token is dropped
        click(shezhi, R.id.tv_tuichu);
        // Confirming sign-out stores an empty token locally, while the server keeps the session
        // for "mine-test".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren));
        assertEquals("", PrefsHelper.getInstance().getToken(RuntimeEnvironment.getApplication()));
        assertNotNull(next(LoginAty.class));
        assertTrue(server.tokens.containsKey("mine-test"));

        // 注销账号：shop/logOut ends the session on the server as well
        PrefsHelper.getInstance().set(RuntimeEnvironment.getApplication(), "token", "token", "mine-test");
        ShezhiAty again = openSettings();
        click(again, R.id.tv_zhuxiao);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren));
        // Closing the account ends the session on the server first; the local token is checked
        // afterwards.
        waitFor(() -> !server.tokens.containsKey("mine-test"));
        waitFor(() -> PrefsHelper.getInstance().getToken(RuntimeEnvironment.getApplication()).isEmpty());
        assertNotNull(next(LoginAty.class));
    }

    @Test
    public void passwordChangeChecksFieldsAndTheOldPassword() throws Exception {
        ShezhiAty shezhi = openSettings();
        click(shezhi, R.id.ll_mima);
        XiugaiMimaAty mima = next(XiugaiMimaAty.class);
        // With both fields empty, the old-password check is the first to fail.
        click(mima, R.id.tv_queren);
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(mima, R.id.et_mima, "123456");
        click(mima, R.id.tv_queren);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        // A wrong old password (000000) passes the local checks and is refused by the server.
        type(mima, R.id.et_mima, "000000");
        type(mima, R.id.et_mima1, "654321");
        click(mima, R.id.tv_queren);
        waitFor(() -> "原密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the server refuses, the screen stays open.
        assertFalse(mima.isFinishing());

        type(mima, R.id.et_mima, "123456");
        click(mima, R.id.tv_queren);
        waitFor(mima::isFinishing);
        // The new password is written to the seeded seller's record.
        assertEquals("654321", server.sellers.values().iterator().next().password);
        // The seeded password is restored for the other tests.
        server.sellers.values().iterator().next().password = "123456";
    }

    @Test
    public void phoneChangeVerifiesTheOldNumberThenMovesTheAccount() throws Exception {
        ShezhiAty shezhi = openSettings();
        click(shezhi, R.id.ll_shouji);
        XiugaiShoujiAty step1 = next(XiugaiShoujiAty.class);
        click(step1, R.id.tv_get);
        assertEquals("请输入原手机号", ShadowToast.getTextOfLatestToast());
        // 13800000000 is the seeded seller's number, which the server checks as the "old" phone.
        type(step1, R.id.et_zhanghao, "13800000000");
        click(step1, R.id.tv_get);
        // getCode returns null until the server has sent a code to that number, so this wait shows
        // that the send request arrived.
        waitFor(() -> server.getCode("13800000000") != null);
        waitFor(() -> "发送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        type(step1, R.id.et_yanzhengma, "wrong");
        click(step1, R.id.tv_next);
        waitFor(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The real code from the server replaces the wrong one, and step one finishes.
        type(step1, R.id.et_yanzhengma, server.getCode("13800000000"));
        click(step1, R.id.tv_next);
        waitFor(step1::isFinishing);

        // Step one's finish started the confirmation screen for the new number.
        XiugaiShoujiAtyQuren step2 = next(XiugaiShoujiAtyQuren.class);
        type(step2, R.id.et_zhanghao, "13700000000");
        click(step2, R.id.tv_get);
        waitFor(() -> server.getCode("13700000000") != null);
        type(step2, R.id.et_yanzhengma, server.getCode("13700000000"));
        click(step2, R.id.tv_queren);
        waitFor(step2::isFinishing);

        // The account moved: the old number is no longer a seller key, and the "mine-test" session
        // now maps to the new number.
        assertFalse(server.sellers.containsKey("13800000000"));
        assertEquals("13700000000", server.tokens.get("mine-test"));
        // the mine tab shows the new account number once the shop information is loaded again
        main.pause().resume();
        // The view is looked up once; the wait then polls its text until the reload has filled it
        // in.
        TextView account = wode.getView().findViewById(R.id.tv_zhanghao);
        waitFor(() -> account.getText().toString().contains("13700000000"));
    }
}
