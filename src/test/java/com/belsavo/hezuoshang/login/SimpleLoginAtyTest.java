/*
 * Covers code sign-in, reached through LoginAty's ll_code, and how the saved "registration_status"
 * preference changes what MainActivity's ll_guanli does. One new phone signs in twice: the first
 * time it is stored as new_user, the second as need_settle. The seeded seller "13800000000" is
 * stored as completed and goes straight to GuanliAty. Each signInWithCode builds a fresh LoginAty,
 * so the states carry from one sign-in to the next only through server and the preferences.
 */
package com.belsavo.hezuoshang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.belsavo.hezuoshang.MainActivity;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.registration.RegistrationPromptAty;
import com.belsavo.hezuoshang.shouye.GuanliAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.params.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class SimpleLoginAtyTest extends LoginScreens {

    /** From the log-in screen's ll_code: asks for a code, signs in with it, lands on the main screen. */
    private MainActivity signInWithCode(String phone) throws Exception {
        SimpleLoginAty screen = follow(clickCode(), SimpleLoginAty.class);
        type(screen, R.id.et_zhanghao, phone);
        click(screen, R.id.tv_yanzhengma);
        TextView resend = screen.findViewById(R.id.tv_yanzhengma);
        waitFor(() -> resend.getText().toString().endsWith("S"));
        // During the countdown the resend button stays disabled, so a second request cannot be
        // sent until it runs out.
        assertFalse(resend.isEnabled());
        type(screen, R.id.et_yanzhengma, server.getCode(phone));
        // The agreement is clicked once on a new screen and is expected to start unticked; the
        // second test shows that sign-in stops until it is clicked.
        click(screen, R.id.iv_xuanze);
        click(screen, R.id.tv_login);
        waitFor(screen::isFinishing);
        return follow(screen, MainActivity.class);
    }

    private LoginAty clickCode() {
        LoginAty login = loginScreen();
        click(login, R.id.ll_code);
        return login;
    }

    private String registrationStatus() {
        // The default is the key itself, so a missing value reads as "registration_status" and
        // cannot match any expected status by chance.
        return PrefsHelper.getInstance().getString(RuntimeEnvironment.getApplication(), "registration_status", "registration_status");
    }

    @Test
    public void codeSignInLeadsNewUserThenUnsettledThenSettledSeller() throws Exception {
        // 新手机号：服务端建账号，新用户；首页的功能先提示入驻
        MainActivity main = signInWithCode("13900000001");
        assertEquals("欢迎新用户！请完成入驻申请", ShadowToast.getTextOfLatestToast());
        assertEquals("new_user", registrationStatus());
        TextView shopName = main.findViewById(R.id.tv_dianpu_name);
        waitFor(() -> "未入驻商户".contentEquals(shopName.getText()));
        click(main, R.id.ll_guanli);
        RegistrationPromptAty prompt = follow(main, RegistrationPromptAty.class);
        // tv_complete closes the prompt and starts HezuoshangRuzhuAty with flag "2". Tapping
        // layout_background below also closes it but starts nothing.
        click(prompt, R.id.tv_complete);
        assertTrue(prompt.isFinishing());
        assertEquals("2", opened(prompt, HezuoshangRuzhuAty.class).getStringExtra("flag"));
        click(main, R.id.ll_guanli);
        prompt = follow(main, RegistrationPromptAty.class);
        click(prompt, R.id.layout_background);
        assertTrue(prompt.isFinishing());
        assertNull(shadowOf(prompt).getNextStartedActivity());

        // 同一账号再登录：还没入驻
        signInWithCode("13900000001");
        assertEquals("need_settle", registrationStatus());

        // 已入驻的商家：首页的功能直接打开
        main = signInWithCode("13800000000");
        assertEquals("completed", registrationStatus());
        click(main, R.id.ll_guanli);
        opened(main, GuanliAty.class);
    }

    @Test
    public void emptyFieldsUntickedAgreementAndWrongCodeStop() throws Exception {
        SimpleLoginAty screen = follow(clickCode(), SimpleLoginAty.class);
        click(screen, R.id.tv_yanzhengma);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_zhanghao, "13900000002");
        // The screen checks in a fixed order: phone, code, agreement, and only then the server,
        // which is why the wrong-code toast needs waitFor.
        click(screen, R.id.tv_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_yanzhengma, "000000");
        click(screen, R.id.tv_login);
        assertEquals("请勾选下方协议", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.iv_xuanze);
        click(screen, R.id.tv_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // A failed code sign-in creates no account for the new phone.
        assertNull(server.sellers.get("13900000002"));
    }
}
