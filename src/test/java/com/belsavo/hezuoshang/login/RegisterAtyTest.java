/*
 * Exercises RegisterAty, reached from LoginAty through tv_zhuce. The first test registers with a
 * code issued by the server, then signs in on the returned LoginAty with the password the server
 * stored. It ends on MainActivity, where ll_guanli leads to RegistrationPromptAty because the
 * account has not settled in. The second test walks the stops in the order the screen checks them:
 * phone, agreement, code, then the server's refusal of a phone that already has an account.
 */
package com.belsavo.hezuoshang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.belsavo.hezuoshang.MainActivity;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.registration.RegistrationPromptAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterAtyTest extends LoginScreens {

    private RegisterAty openRegister() {
        LoginAty login = loginScreen();
        click(login, R.id.tv_zhuce);
        return follow(login, RegisterAty.class);
    }

    @Test
    public void registerWithCodeThenSignInWithTheTextedPassword() throws Exception {
        RegisterAty screen = openRegister();
        type(screen, R.id.et_zhanghao, "13900000011");
        // The agreement is ticked before tv_get, because tv_get refuses to request a code while it
        // is unticked (see the second test).
        click(screen, R.id.iv_xuanze);
        click(screen, R.id.tv_get);
        TextView get = screen.findViewById(R.id.tv_get);
        waitFor(() -> get.getText().toString().endsWith("S"));
        type(screen, R.id.et_yanzhengma, server.getCode("13900000011"));
        click(screen, R.id.tv_register);
        waitFor(screen::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        LoginAty login = follow(screen, LoginAty.class);
        type(login, R.id.et_zhanghao, "13900000011");
        // The user never chooses the password; registration creates it on the server, so it is
        // read from server.sellers.
        type(login, R.id.et_mima, server.sellers.get("13900000011").password);
        click(login, R.id.iv_xuanze);
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);
        MainActivity main = follow(login, MainActivity.class);
        // 还没入驻：首页的功能先要补全资料
        click(main, R.id.ll_guanli);
        assertEquals("需要补全资料", ShadowToast.getTextOfLatestToast());
        follow(main, RegistrationPromptAty.class);
    }

    @Test
    public void emptyFieldsUntickedAgreementAndTakenPhoneStop() throws Exception {
        RegisterAty screen = openRegister();
        // Each click toggles agreeChecked, so this brings the agreement to unticked whatever its
        // default.
        if (screen.agreeChecked) {
            click(screen, R.id.iv_xuanze);
        }
        click(screen, R.id.tv_get);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_zhanghao, "13800000000");
        click(screen, R.id.tv_get);
        assertEquals("请勾选下方协议", ShadowToast.getTextOfLatestToast());
        // tv_register checks the code before the agreement: with both missing, the code toast
        // appears.
        click(screen, R.id.tv_register);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.iv_xuanze);
        click(screen, R.id.tv_get);
        waitFor(() -> "用户已存在".equals(ShadowToast.getTextOfLatestToast()));
        // For a phone that already has an account the server issues no code, and the screen starts
        // nothing.
        assertNull(server.getCode("13800000000"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
