/*
 * Drives the password-reset screen against the test server. Each test reaches ForgetAty from a
 * fresh LoginAty by clicking tv_wangji and following the intent it started. The success path asks
 * for a code, reads that code back from server and submits it. On the returned LoginAty it then
 * shows that "123456" is refused and the password now stored for "13800000000" is accepted. The
 * failure path checks each local toast and each server rejection, then checks that no screen
 * opened and the stored password is unchanged.
 */
package com.belsavo.hezuoshang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.belsavo.hezuoshang.MainActivity;
import com.belsavo.hezuoshang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetAtyTest extends LoginScreens {

    /**
     * follow asserts that the started intent targets ForgetAty, so a click that opens another
     * screen fails here and not later.
     */
    private ForgetAty openForget() {
        LoginAty login = loginScreen();
        click(login, R.id.tv_wangji);
        return follow(login, ForgetAty.class);
    }

    /**
     * iv_xuanze is clicked only while agreeChecked is false, because each click toggles it.
     * Calling signIn twice on the same screen therefore still leaves the agreement ticked.
     */
    private void signIn(LoginAty login, String password) {
        type(login, R.id.et_zhanghao, "13800000000");
        type(login, R.id.et_mima, password);
        if (!login.agreeChecked) {
            click(login, R.id.iv_xuanze);
        }
        click(login, R.id.tv_login);
    }

    @Test
    public void resetWithCodeThenOnlyTheNewPasswordSignsIn() throws Exception {
        ForgetAty screen = openForget();
        type(screen, R.id.et_zhanghao, "13800000000");
        click(screen, R.id.tv_get);
        TextView get = screen.findViewById(R.id.tv_get);
        // The button's text ending in "S" marks the code request as accepted and the countdown as
        // started, so server holds the code before it is read.
        waitFor(() -> get.getText().toString().endsWith("S"));
        type(screen, R.id.et_yanzhengma, server.getCode("13800000000"));
        click(screen, R.id.tv_forget);
        // The password is read only after the screen finishes, because the reset is what writes it
        // into server.sellers.
        waitFor(screen::isFinishing);
        String newPassword = server.sellers.get("13800000000").password;

        LoginAty login = follow(screen, LoginAty.class);
        // The fixed password must draw the error toast before the stored one works, which shows
        // that the reset replaced the earlier password.
        signIn(login, "123456");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        signIn(login, newPassword);
        waitFor(login::isFinishing);
        opened(login, MainActivity.class);
    }

    @Test
    public void emptyFieldsUnknownPhoneAndWrongCodeStop() throws Exception {
        // The password is captured before any attempt, so the last assertion proves that none of
        // the rejected steps changed it.
        String password = server.sellers.get("13800000000").password;
        ForgetAty screen = openForget();
        // Empty phone and empty code are checked on the screen itself, so their toasts are
        // asserted at once. The unknown number "13900000021" needs waitFor because the server
        // rejects it.
        click(screen, R.id.tv_get);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_zhanghao, "13900000021");
        click(screen, R.id.tv_forget);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.tv_get);
        waitFor(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.et_zhanghao, "13800000000");
        // A made-up code for a real seller is refused by the server; no screen starts and the
        // password stays as it was.
        type(screen, R.id.et_yanzhengma, "000000");
        click(screen, R.id.tv_forget);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(password, server.sellers.get("13800000000").password);
    }
}
