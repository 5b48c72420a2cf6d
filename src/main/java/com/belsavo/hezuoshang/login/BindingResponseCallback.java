/*
 * Handles the replies on the phone-binding screen. The code request reports success or failure
 * only through a sticky StatusEvent. The binding reply toasts the server text and saves any token,
 * then opens either the settle-in form or the home screen and closes the binding page.
 */
package com.belsavo.hezuoshang.login;

import android.widget.Toast;

import com.belsavo.hezuoshang.MainActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import app.device.DeviceIdHelper;
import app.http.HttpCallback;
import app.params.ParamStore;
import app.params.PrefsHelper;
import app.util.AppUtils;
import events.StatusEvent;

/**
 * 绑定手机号页的两个请求：type 1 为发送验证码（结果以 StatusEvent 告知页面，成功才开始倒计时），
 * 其他值为绑定手机号（成功后与微信登录相同：未填写入驻资料的去入驻页，否则保存登录去首页）。
 */
public final class BindingResponseCallback extends HttpCallback {
    public final int type;
    public final BangdingAty activity;

    public BindingResponseCallback(BangdingAty bangdingAty, int i) {
        this.type = i;
        this.activity = bangdingAty;
    }

    @Override
    public final void onResponse(String str, Exception exc) {
        BangdingAty bangdingAty = this.activity;
        switch (this.type) {
            case 1:
                if (exc != null) {
                    // Sticky, so a subscriber that registers after the post still gets the 0.
                    EventBus.getDefault().postSticky(new StatusEvent(0));
                    return;
                }
                HashMap jsonMap = AppUtils.parseJsonMap(str);
                // Only a code equal to the String "1" counts; an unparseable reply or any other
                // code posts 0.
                boolean sent = jsonMap != null && "1".equals(jsonMap.get("code"));
                EventBus.getDefault().postSticky(new StatusEvent(sent ? 1 : 0));
                return;
            default:
                if (exc != null) {
                    // A failed bind request ends silently, with no toast.
                    return;
                }
                HashMap jsonMap2 = AppUtils.parseJsonMap(str);
                if (jsonMap2 == null) {
                    Toast.makeText(bangdingAty.context, "数据解析失败，请重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The text may come as "message" or as "msg"; "message" wins when both exist.
                String message = (String) jsonMap2.get("message");
                if (message == null) {
                    message = (String) jsonMap2.get("msg");
                }
                if (message != null) {
                    Toast.makeText(bangdingAty.context, message, Toast.LENGTH_SHORT).show();
                }
                if (!"1".equals(jsonMap2.get("code"))) {
                    return;
                }
                String data = (String) jsonMap2.get("data");
                // data is itself a JSON string; when it is missing or unparseable an empty map is
                // used, so token is null and the user goes to MainActivity.
                HashMap dataMap = data == null ? null : AppUtils.parseJsonMap(data);
                if (dataMap == null) {
                    dataMap = new HashMap();
                }
                String token = (String) dataMap.get("token");
                if (token != null) {
                    PrefsHelper.getInstance().set(bangdingAty.context, "token", "token", token);
                }
                if ("1".equals(dataMap.get("is_fill_in"))) {
                    ParamStore parameter = new ParamStore();
                    parameter.put("flag", "1");
                    bangdingAty.openActivity(HezuoshangRuzhuAty.class, parameter);
                } else {
                    // Saves the phone number typed on this page together with the token, which may
                    // be null here.
                    DeviceIdHelper.getInstance(bangdingAty.context).saveLogin(bangdingAty.etZhanghao.getText().toString(), token);
                    bangdingAty.openActivity(MainActivity.class);
                }
                // Both routes close the binding page, so Back does not return to it.
                bangdingAty.finish();
                return;
        }
    }
}
