/*
 * Handles the two server replies of the phone-number change flow in XiugaiShoujiAtyQuren. In mode
 * 0, a code of "1" starts the activity's codeCountdown and shows a sent toast, and any other code
 * shows a failure toast. In every other mode, the message and map go through
 * AdapterHelpers.showToastAndGet, and the activity closes when the returned code is "1".
 */
package com.belsavo.hezuoshang.wode;

import android.widget.Toast;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import app.http.HttpCallback;
import app.util.AppUtils;

/**
 * 更换手机号回调：发送验证码结果 / 确认修改结果
 */
public final class PhoneChangeCallback extends HttpCallback {
    public final int mode; // 0 发送验证码，其余 确认修改
    public final XiugaiShoujiAtyQuren activity;

    public PhoneChangeCallback(XiugaiShoujiAtyQuren activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response, Exception exception) {
        switch (mode) {
            case 0: {
                // A reply that arrived with an exception is ignored in both modes: no toast, no
                // countdown, and the page stays open.
                if (exception == null) {
                    java.util.HashMap map = AppUtils.parseJsonMap(response);
                    if (((String) map.get("code")).equals("1")) {
                        AppUtils.parseJsonMap((String) map.get("data"));
                        // The countdown starts only after the server confirms the code was sent,
                        // so a failed send leaves it idle.
                        this.activity.codeCountdown.start();
                        Toast.makeText(this.activity.context, "发送成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this.activity.context, "发送失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            default: {
                if (exception == null) {
                    java.util.HashMap map = AppUtils.parseJsonMap(response);
                    if (((String) AdapterHelpers.showToastAndGet(this.activity.context, (CharSequence) map.get("message"), 0, map, "code")).equals("1")) {
                        AppUtils.parseJsonMap((String) map.get("data"));
                        this.activity.finish();
                    }
                }
                break;
            }
        }
    }
}
