/*
 * Handles HTTP replies on the short login screen, with type choosing one of three flows. Type 0 is
 * a phone login: it stores the token and the account flags in PrefsHelper and DeviceIdHelper, sets
 * the registration status, opens MainActivity and closes both LoginAty and this screen. Type 1
 * reads an openid-based login reply and sends the user to the binding screen, the settle-in form
 * or the main screen. Other types handle the verification-code send reply and start the countdown.
 * Type 0 reads the "msg" key, while the other flows read "message".
 */
package com.belsavo.hezuoshang.login;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.belsavo.hezuoshang.MainActivity;
import com.kongzue.baseframework.BaseActivity;

import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.Iterator;

import app.device.ActivityStack;
import app.device.DeviceIdHelper;
import app.http.HttpCallback;
import app.input.ComponentHolder;
import app.params.ParamStore;
import app.params.PrefsHelper;
import app.util.AppUtils;

public final class LoginRequestCallback extends HttpCallback {
    public final int type;
    public final SimpleLoginAty activity;

    public LoginRequestCallback(SimpleLoginAty simpleLoginAty, int i) {
        this.type = i;
        this.activity = simpleLoginAty;
    }

    @Override
    public final void onResponse(String str, Exception exc) {
        // message holds the server text first, and later the fallback text shown on failure.
        String message;
        SimpleLoginAty simpleLoginAty;
        switch (this.type) {
            // Type 0 is the phone login reply. Any reply that arrives without an exception clears
            // the login cache before the code is checked, so even a failed login leaves the cache
            // cleared.
            case 0:
                SimpleLoginAty simpleLoginAty2 = this.activity;
                if (exc == null) {
                    ComponentHolder.getInstance().clearLoginCache();
                    HashMap map = AppUtils.parseJsonMap(str);
                    // An unparseable reply becomes an empty map. The lookups below then find no
                    // message and no "1" code, and the flow ends at a failure toast.
                    if (map == null) {
                        map = new HashMap();
                    }
                    message = AppUtils.mapGetOrEmpty(map, "msg");
                    AppUtils.mapGetOrEmpty(map, "code");
                    boolean equals = "1".equals(AppUtils.mapGetOrEmpty(map, "code"));
                    // An "already exists" answer is treated as a registered user logging in
                    boolean z = !equals && (message.contains("用户已存在") || message.contains("已存在") || message.contains("already exists") || message.contains("user exists"));
                    // Both a real success and an "already exists" answer go on to store the
                    // session. Anything else falls through to the failure toasts.
                    if (equals || z) {
                        HashMap map_data2;
                        // On success the user fields come from "data", which is itself a JSON
                        // string and is parsed again. A missing or unparseable value gives an
                        // empty map.
                        if (equals) {
                            String map_data = (String) map.get("data");
                            if (map_data == null) {
                                map_data2 = new HashMap();
                            } else {
                                map_data2 = AppUtils.parseJsonMap(map_data);
                                if (map_data2 == null) {
                                    map_data2 = new HashMap();
                                }
                            }
                        } else {
                            // The exists path has no server data, so it builds default fields: not
                            // a new user, settle-in needed, limited access, pending status and an
                            // empty shop name.
                            map_data2 = new HashMap();
                            map_data2.put("is_new_user", "false");
                            map_data2.put("need_settle", "1");
                            map_data2.put("access_level", "limited");
                            map_data2.put("status", "pending");
                            map_data2.put("shop_name", "");
                            // With no token the user is asked to log in with a password, and this
                            // screen stays open.
                            if (AppUtils.mapGetOrEmpty(map_data2, "token").isEmpty()) {
                                Toast.makeText(simpleLoginAty2.context, "检测到您已注册，请使用账号密码登录获取完整功能", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                        String mapGetOrEmpty = AppUtils.mapGetOrEmpty(map_data2, "token");
                        // An empty token is not written, so the "token" preference is left
                        // untouched by this reply.
                        if (!mapGetOrEmpty.isEmpty()) {
                            PrefsHelper.getInstance().set(simpleLoginAty2.context, "token", "token", mapGetOrEmpty);
                        }
                        // The phone number is taken from the account field, not from the reply.
                        PrefsHelper.getInstance().set(simpleLoginAty2.context, "phone", "phone", simpleLoginAty2.etZhanghao.getText().toString());
                        String mapGetOrEmpty2 = AppUtils.mapGetOrEmpty(map_data2, "is_new_user");
                        String mapGetOrEmpty3 = AppUtils.mapGetOrEmpty(map_data2, "need_settle");
                        String mapGetOrEmpty4 = AppUtils.mapGetOrEmpty(map_data2, "access_level");
                        String mapGetOrEmpty5 = AppUtils.mapGetOrEmpty(map_data2, "status");
                        String mapGetOrEmpty6 = AppUtils.mapGetOrEmpty(map_data2, "shop_name");
                        // The five flags are saved under their own names, except "status", which
                        // is saved as "shop_status".
                        DeviceIdHelper instance = DeviceIdHelper.getInstance(simpleLoginAty2.context);
                        PrefsHelper.getInstance().set(simpleLoginAty2.context, "is_new_user", "is_new_user", mapGetOrEmpty2);
                        PrefsHelper.getInstance().set(simpleLoginAty2.context, "need_settle", "need_settle", mapGetOrEmpty3);
                        PrefsHelper.getInstance().set(simpleLoginAty2.context, "access_level", "access_level", mapGetOrEmpty4);
                        PrefsHelper.getInstance().set(simpleLoginAty2.context, "shop_status", "shop_status", mapGetOrEmpty5);
                        PrefsHelper.getInstance().set(simpleLoginAty2.context, "shop_name", "shop_name", mapGetOrEmpty6);
                        // Login state, phone and token are also written to the SharedPreferences
                        // held by DeviceIdHelper.target.
                        String obj = simpleLoginAty2.etZhanghao.getText().toString();
                        ((SharedPreferences) instance.target).edit().putBoolean("is_logged_in", true).apply();
                        // Only exact "true" and "1" count as set. Any other value, including an
                        // empty one, reads as false.
                        boolean is_new_user = "true".equals(mapGetOrEmpty2);
                        boolean need_settleflag = "1".equals(mapGetOrEmpty3);
                        // Full registration is first reset to false, and only the completed branch
                        // below sets it to true.
                        instance.setFullyRegistered(false);
                        androidx.activity.result.CommonHelpers.putString((SharedPreferences) instance.target, "user_phone", obj);
                        ((SharedPreferences) instance.target).edit().putString("user_token", mapGetOrEmpty).apply();
                        // Branch order decides the status. For example, is_new_user "true" with
                        // need_settle "1" records "new_user", and only when both are unset is
                        // "completed" recorded.
                        if (is_new_user) {
                            instance.setFullyRegistered(false);
                            PrefsHelper.getInstance().set(simpleLoginAty2.context, "registration_status", "registration_status", "new_user");
                            Toast.makeText(simpleLoginAty2.context, "欢迎新用户！请完成入驻申请", Toast.LENGTH_LONG).show();
                        } else if (need_settleflag) {
                            instance.setFullyRegistered(false);
                            PrefsHelper.getInstance().set(simpleLoginAty2.context, "registration_status", "registration_status", "need_settle");
                            // The welcome toast for these branches is shown only on the "already
                            // exists" path, where z is true.
                            if (z) {
                                Toast.makeText(simpleLoginAty2.context, "欢迎回来！请完成入驻申请以获取完整功能", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            instance.setFullyRegistered(true);
                            PrefsHelper.getInstance().set(simpleLoginAty2.context, "registration_status", "registration_status", "completed");
                            if (z) {
                                Toast.makeText(simpleLoginAty2.context, "登录成功！", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // MainActivity is opened first. Then the tracked activities are scanned
                        // for LoginAty.
                        simpleLoginAty2.openActivity(MainActivity.class);
                        ActivityStack.getInstance();
                        AbstractCollection activities = ActivityStack.activities;
                        BaseActivity loginAty = null;
                        if (activities != null) {
                            Iterator it = activities.iterator();
                            while (it.hasNext()) {
                                BaseActivity activity = (BaseActivity) it.next();
                                // The loop keeps the last matching LoginAty it meets, so if two
                                // are tracked, only the later one in iteration order is finished.
                                if (activity != null && activity.getClass().equals(LoginAty.class)) {
                                    loginAty = activity;
                                }
                            }
                            if (loginAty != null) {
                                loginAty.finish();
                            }
                        }
                        // This screen closes whether or not a LoginAty was found.
                        simpleLoginAty2.finish();
                        return;
                    }
                    // A failure that carries server text shows that text. Only an empty text leads
                    // to the fixed retry message shown below.
                    if (!message.isEmpty()) {
                        Toast.makeText(simpleLoginAty2.context, message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    message = "登录失败，请重试";
                } else {
                    // A network exception is the one case in this class that shows the exception's
                    // message.
                    Toast.makeText(simpleLoginAty2.context, "网络请求失败: " + exc.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(simpleLoginAty2.context, message, Toast.LENGTH_SHORT).show();
                return;
            // Type 1 is a second login flow whose data carries openid and the is_add_tel and
            // is_fill_in flags. Replies with an exception are dropped silently.
            case 1:
                if (exc != null) {
                    return;
                }
                HashMap jsonMap = AppUtils.parseJsonMap(str);
                simpleLoginAty = this.activity;
                if (jsonMap == null) {
                    Toast.makeText(simpleLoginAty.context, "数据解析失败，请重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                message = (String) jsonMap.get("message");
                // The server message, or a fixed fallback when it is absent, is toasted for every
                // parsed reply, even when the code is not "1".
                Toast.makeText(simpleLoginAty.context, message != null ? message : "微信登录响应", Toast.LENGTH_SHORT).show();
                if ("1".equals((String) jsonMap.get("code"))) {
                    // "data" is a nested JSON string. A missing value or a failed parse each ends
                    // the flow with its own toast.
                    String data = (String) jsonMap.get("data");
                    if (data == null) {
                        Toast.makeText(simpleLoginAty.context, "服务器返回数据为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    HashMap jsonMap2 = AppUtils.parseJsonMap(data);
                    if (jsonMap2 == null) {
                        Toast.makeText(simpleLoginAty.context, "用户数据解析失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The token is saved only when present. A null token is still passed to
                    // saveLogin further down.
                    String token = (String) jsonMap2.get("token");
                    if (token != null) {
                        PrefsHelper.getInstance().set(simpleLoginAty.context, "token", "token", token);
                    }
                    // Checks run in order. is_add_tel "1" sends the openid, or an empty string
                    // when it is missing, as "id" to the binding screen and skips the checks after
                    // it.
                    if ("1".equals((String) jsonMap2.get("is_add_tel"))) {
                        String openId = (String) jsonMap2.get("openid");
                        ParamStore parameter = new ParamStore();
                        if (openId == null) {
                            openId = "";
                        }
                        parameter.put("id", openId);
                        simpleLoginAty.openActivity(BangdingAty.class, parameter);
                        simpleLoginAty.finish();
                        return;
                    }
                    // is_fill_in "1" opens the settle-in form with flag "1" and does not save the
                    // login. Otherwise the account and token are saved and the main screen opens.
                    if ("1".equals((String) jsonMap2.get("is_fill_in"))) {
                        ParamStore parameter2 = new ParamStore();
                        parameter2.put("flag", "1");
                        simpleLoginAty.openActivity(HezuoshangRuzhuAty.class, parameter2);
                    } else {
                        DeviceIdHelper.getInstance(simpleLoginAty.context).saveLogin(simpleLoginAty.etZhanghao.getText().toString(), token);
                        simpleLoginAty.openActivity(MainActivity.class);
                    }
                    simpleLoginAty.finish();
                    return;
                }
                return;
            // Any other type is the verification-code send reply. Replies with an exception are
            // dropped silently.
            default:
                if (exc != null) {
                    return;
                }
                HashMap jsonMap3 = AppUtils.parseJsonMap(str);
                if (jsonMap3 == null) {
                    // An unparseable reply becomes an empty map, so message is null and the code
                    // is not "1", which gives the "send failed" fallback below.
                    jsonMap3 = new HashMap();
                }
                simpleLoginAty = this.activity;
                message = (String) jsonMap3.get("message");
                boolean z2 = "1".equals((String) jsonMap3.get("code"));
                // An "already exists" answer still means the code was sent
                boolean exists = !z2 && message != null && (message.contains("用户已存在") || message.contains("手机已存在") || message.contains("已存在") || message.contains("already exists") || message.contains("user exists"));
                // On code "1" the server message is shown and the countdown timer starts.
                if (z2) {
                    Toast.makeText(simpleLoginAty.context, message, Toast.LENGTH_SHORT).show();
                    simpleLoginAty.countDownTimer.start();
                    return;
                } else if (exists) {
                    Toast.makeText(simpleLoginAty.context, "验证码已发送，请查收", Toast.LENGTH_SHORT).show();
                    simpleLoginAty.countDownTimer.start();
                    return;
                } else {
                    // Any other failure shows the server message, or a fixed fallback when there
                    // is none. The countdown does not start.
                    message = message != null ? message : "发送失败";
                    Toast.makeText(simpleLoginAty.context, message, Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
