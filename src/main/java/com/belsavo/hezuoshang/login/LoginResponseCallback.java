/*
 * Turns a login reply into the next screen. After network and parse errors it checks the code. A
 * WeChat login may then go to phone binding, with no token saved, or to the settle-in form, with
 * the token saved. Every other success saves the login and the registration state and opens the
 * home screen.
 */
package com.belsavo.hezuoshang.login;

import android.widget.Toast;

import com.belsavo.hezuoshang.MainActivity;

import java.util.HashMap;

import app.device.DeviceIdHelper;
import app.http.HttpCallback;
import app.params.ParamStore;
import app.params.PrefsHelper;
import app.util.AppUtils;

/**
 * 登录页的回调：type 0 是账号密码登录，1 是微信登录（先看要不要绑定手机号、填写入驻资料）
 */
public final class LoginResponseCallback extends HttpCallback {
    public final int type;
    public final LoginAty activity;

    public LoginResponseCallback(LoginAty loginAty, int i) {
        this.type = i;
        this.activity = loginAty;
    }

    @Override
    public final void onResponse(String str, Exception exc) {
        // The exception's message is shown as is and may be null.
        if (exc != null) {
            Toast.makeText(activity.context, "网络请求失败: " + exc.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap map = AppUtils.parseJsonMap(str);
        if (map == null) {
            Toast.makeText(activity.context, "数据解析失败，请重试", Toast.LENGTH_SHORT).show();
            return;
        }
        // Account login reads "msg", WeChat login reads "message"; an empty text falls back to a
        // generic failure toast.
        String msg = AppUtils.mapGetOrEmpty(map, type == 0 ? "msg" : "message");
        if (!"1".equals(AppUtils.mapGetOrEmpty(map, "code"))) {
            Toast.makeText(activity.context, msg.isEmpty() ? "登录失败，请重试" : msg, Toast.LENGTH_SHORT).show();
            return;
        }
        // data holds a nested JSON string; an empty map stands in when it can't be parsed.
        HashMap data = AppUtils.parseJsonMap(AppUtils.mapGetOrEmpty(map, "data"));
        if (data == null) {
            data = new HashMap();
        }
        String token = AppUtils.mapGetOrEmpty(data, "token");
        // 微信登录未绑定手机号时先去绑定
        if (type == 1 && "1".equals(AppUtils.mapGetOrEmpty(data, "is_add_tel"))) {
            ParamStore parameter = new ParamStore();
            parameter.put("id", AppUtils.mapGetOrEmpty(data, "openid"));
            activity.openActivity(BangdingAty.class, parameter);
            activity.finish();
            return;
        }
        // Saved before the settle-in check, so that form already has the token.
        PrefsHelper.getInstance().set(activity.context, "token", "token", token);
        // 微信登录未填写入驻资料时去入驻页（与绑定手机号之后相同）
        if (type == 1 && "1".equals(AppUtils.mapGetOrEmpty(data, "is_fill_in"))) {
            ParamStore parameter = new ParamStore();
            parameter.put("flag", "1");
            activity.openActivity(HezuoshangRuzhuAty.class, parameter);
            activity.finish();
            return;
        }
        DeviceIdHelper.getInstance(activity.context).saveLogin(activity.etZhanghao.getText().toString(), token);
        // 还须入驻时（need_settle 为 "1"）与验证码登录一样不算完成注册
        DeviceIdHelper.getInstance(activity.context).setFullyRegistered(!"1".equals(AppUtils.mapGetOrEmpty(data, "need_settle")));
        activity.openActivity(MainActivity.class);
        activity.finish();
    }
}
