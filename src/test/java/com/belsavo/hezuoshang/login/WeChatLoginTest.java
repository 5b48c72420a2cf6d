/*
 * Tests WeChat sign-in without the WeChat app. installWeChat registers a package that the SDK
 * accepts, and ll_weixin on the login screen then sends a SendAuth request. weChatAnswers finds
 * that request among the started activities and replies through the SDK channel, which starts
 * WXEntryActivity. The server maps each code to an account that is new, bound but not settled in,
 * or a bound seller. Sticky WxLoginEvent and StatusEvent on EventHub outlive a screen, so they are
 * removed after each test, and in the middle of the first test before it signs in again.
 */
package com.belsavo.hezuoshang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.belsavo.hezuoshang.MainActivity;
import com.belsavo.hezuoshang.MyApp;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import events.EventHub;
import events.StatusEvent;
import wx.WxLoginEvent;

@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest extends LoginScreens {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshWxApi() {
        // MyApp.wxApi is a static that would otherwise keep the API object from an earlier test,
        // so each test starts with it cleared.
        MyApp.wxApi = null;
    }

    @After
    public void dropStickyEvents() {
        EventHub.getDefault().removeStickyEvent(WxLoginEvent.class);
        EventHub.getDefault().removeStickyEvent(StatusEvent.class);
    }

    /** The WeChat app, with the signature the SDK checks for. */
    private void installWeChat() throws Exception {
        // The signature is read by reflection from the SDK's own constant, so the fake package
        // carries exactly the value the SDK compares against.
        java.lang.reflect.Field field = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        field.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[] {new Signature((String) field.get(null))};
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** WeChat, the sign-in service, answers the app's SendAuth request the way its SDK channel does. */
    private void weChatAnswers(int errCode, String code) {
        Intent request;
        // Other activities may have been started on the application first, so intents are skipped
        // until one targets com.tencent.mm. If none does, the queue runs empty, request becomes
        // null and the loop condition throws.
        do {
            request = shadowOf(app).getNextStartedActivity();
        } while (!"com.tencent.mm".equals(request.getComponent().getPackageName()));
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // The response echoes the request's state, as a real reply would, so the app can pair it
        // with the request it sent.
        resp.state = req.state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // MMessageActV2.send starts an activity on the application; that intent is used to build
        // WXEntryActivity, which must finish once it has handled the reply.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get().isFinishing());
    }

    private LoginAty tapWeChat() throws Exception {
        installWeChat();
        LoginAty login = loginScreen();
        // The agreement is ticked first; without it ll_weixin only shows a toast (third test).
        click(login, R.id.iv_xuanze);
        click(login, R.id.ll_weixin);
        return login;
    }

    @Test
    public void newWeChatUserBindsAPhoneAndGoesToSettleIn() throws Exception {
        LoginAty login = tapWeChat();
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx_code_new");
        waitFor(login::isFinishing);
        BangdingAty bind = follow(login, BangdingAty.class);

        // 绑定页自己的检查，错的验证码由服务端拒绝
        click(bind, R.id.tv_get);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_zhanghao, "13900000031");
        click(bind, R.id.tv_bangding);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_yanzhengma, "000000");
        click(bind, R.id.tv_bangding);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code binds nothing to o_wx_new.
        assertNull(server.wechatTels.get("o_wx_new"));

        click(bind, R.id.tv_get);
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.et_yanzhengma, server.getCode("13900000031"));
        click(bind, R.id.tv_bangding);
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // A WeChat account that is bound but not settled in is sent to HezuoshangRuzhuAty with
        // flag "1", unlike the "2" the registration prompt sends.
        assertEquals("1", opened(bind, HezuoshangRuzhuAty.class).getStringExtra("flag"));
        assertEquals("13900000031", server.wechatTels.get("o_wx_new"));

        // 下次启动再用微信登录：已绑定，还没入驻，直接去入驻页
        dropStickyEvents();
        login = tapWeChat();
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx_code_new");
        waitFor(login::isFinishing);
        assertEquals("1", opened(login, HezuoshangRuzhuAty.class).getStringExtra("flag"));
    }

    @Test
    public void boundSellerGoesStraightToMain() throws Exception {
        LoginAty login = tapWeChat();
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx_code_seller");
        waitFor(login::isFinishing);
        opened(login, MainActivity.class);
        // 退出登录后的登录页：用过的 code 不再送去 wxlogin
        loginScreen();
        // After a new login screen is built, no sticky WxLoginEvent may remain, so a used code
        // cannot be sent to the server again.
        assertNull(EventHub.getDefault().getStickyEvent(WxLoginEvent.class));
    }

    @Test
    public void untickedAgreementMissingWeChatAndCancelStop() throws Exception {
        LoginAty login = loginScreen();
        click(login, R.id.ll_weixin);
        // The checks come in order: agreement, then whether WeChat is installed, and only after
        // both is a request sent.
        assertEquals("请勾选下方协议", ShadowToast.getTextOfLatestToast());
        click(login, R.id.iv_xuanze);
        click(login, R.id.ll_weixin);
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());

        installWeChat();
        click(login, R.id.ll_weixin);
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
        // After a cancel, only the toast appears and the login screen opens nothing.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
