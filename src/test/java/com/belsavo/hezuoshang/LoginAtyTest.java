/*
 * Drives the sign-in screen through its field checks, a wrong password, a good sign-in and an
 * unreachable server. Results are read from the latest toast and from the next started activity.
 * Each test builds a fresh screen. The agreement box iv_xuanze must be ticked before a request
 * goes out; the first test shows this by getting the agreement toast only after both fields are
 * filled.
 */
package com.belsavo.hezuoshang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import java.net.InetAddress;
import java.net.ServerSocket;

import com.belsavo.hezuoshang.login.LoginAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.http.AppConfig;
import app.params.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class LoginAtyTest extends AppTestSupport {
    private LoginAty activity;

    @Before
    public void open() {
        // setup() takes the screen through create, start and resume, so its views can be found.
        activity = Robolectric.buildActivity(LoginAty.class).setup().get();
    }

    private void fill(String account, String password) {
        ((EditText) activity.findViewById(R.id.et_zhanghao)).setText(account);
        ((EditText) activity.findViewById(R.id.et_mima)).setText(password);
    }

    /** ButterKnife drops a click that comes before the main looper has run since the last one. */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void login() {
        click(R.id.tv_login);
    }

    @Test
    public void emptyFieldsAndUntickedAgreementStopBeforeTheServer() {
        // The checks run in the order phone, password, agreement, so each fill leaves only the
        // next check failing, and none of them opens a screen.
        fill("", "123456");
        login();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        fill("13800000000", "");
        login();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        fill("13800000000", "123456");
        login();
        assertEquals("请勾选下方协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() throws Exception {
        click(R.id.iv_xuanze);
        fill("13800000000", "wrong");
        login();
        // The toast appears only after the server's answer has been handled on the main looper.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void goodCredentialsStoreTheTokenAndOpenMain() throws Exception {
        click(R.id.iv_xuanze);
        fill("13800000000", "123456");
        login();
        waitFor(activity::isFinishing);
        // The token the screen stored must be one the server issued, which ties the stored value
        // to this sign-in.
        assertTrue(server.tokens.containsKey(PrefsHelper.getToken(activity)));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableServerShowsTheNetworkErrorAndStays() throws Exception {
        // Binding to port 0 and then closing gives a loopback port that nothing listens on, so the
        // request fails at connect.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int closedPort = socket.getLocalPort();
        socket.close();
        AppConfig.setBaseUrl("http://127.0.0.1:" + closedPort + "/api/");
        try {
            click(R.id.iv_xuanze);
            fill("13800000000", "123456");
            login();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络请求失败"));
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            // The server is shared by the whole class, so the base URL is put back even when an
            // assertion fails.
            AppConfig.setBaseUrl(server.getBaseUrl());
        }
    }
}
