/*
 * Handles the HTTP replies on the forgot-password screen, with type choosing the flow. Type 0
 * handles the send-code reply, and any other type handles the password-reset reply. A reply that
 * arrives with an exception is dropped without any message.
 */
package com.belsavo.hezuoshang.login;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.kongzue.baseframework.BaseActivity;

import java.util.HashMap;

import app.http.HttpCallback;
import app.util.AppUtils;

public final class ForgetPasswordCallback extends HttpCallback {
    public final int type;
    public final ForgetAty activity;

    public ForgetPasswordCallback(ForgetAty forgetAty, int i) {
        this.type = i;
        this.activity = forgetAty;
    }

    @Override
    public final void onResponse(String str, Exception exc) {
        switch (this.type) {
            case 0:
                // Type 0 is the send-code reply. If the exception is set or the JSON fails to
                // parse, nothing happens.
                if (exc != null) {
                    return;
                }
                HashMap jsonMap = AppUtils.parseJsonMap(str);
                if (jsonMap == null) {
                    return;
                }
                boolean equals = ((String) jsonMap.get("code")).equals("1");
                ForgetAty forgetAty = this.activity;
                // Only code "1" starts the resend countdown timer. The result toast is posted to
                // the UI thread for every reply that parses, success or not.
                if (equals) {
                    forgetAty.resendTimer.start();
                }
                forgetAty.runOnUiThread(new cn.jzvd.ResultToastTask(1, this, jsonMap));
                return;
            default:
                if (exc != null) {
                    return;
                }
                // Any other type is the reset reply. showToastAndGet shows the "message" text, and
                // its return value is compared with "1" as the code.
                HashMap jsonMap2 = AppUtils.parseJsonMap(str);
                BaseActivity forgetAyt = this.activity;
                if (((String) AdapterHelpers.showToastAndGet(forgetAyt.context, (CharSequence) jsonMap2.get("message"), 0, jsonMap2, "code")).equals("1")) {
                    AppUtils.parseJsonMap((String) jsonMap2.get("data"));
                    // On success the login screen opens and this screen closes. On failure the
                    // screen stays open, with only the toast shown.
                    forgetAyt.openActivity(LoginAty.class);
                    forgetAyt.finish();
                    return;
                }
                return;
        }
    }
}
