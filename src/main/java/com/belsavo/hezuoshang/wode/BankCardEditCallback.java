/*
 * Handles the server reply to a bank-card edit request made from BianjiYinhangkaAty. For a reply
 * without an exception, it parses the JSON. It then passes the message and the map to
 * AdapterHelpers.showToastAndGet and closes the activity when the returned code string equals "1".
 */
package com.belsavo.hezuoshang.wode;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import app.http.HttpCallback;
import app.util.AppUtils;

/**
 * 银行卡编辑回调：请求成功后关闭页面
 */
public final class BankCardEditCallback extends HttpCallback {
    public final int mode;
    public final BianjiYinhangkaAty activity;

    public BankCardEditCallback(BianjiYinhangkaAty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response, Exception exception) {
        // Mode 0 and every other mode run the same steps, so mode does not change the outcome.
        switch (mode) {
            case 0: {
                // A request that ended with an exception shows nothing and leaves the page open.
                if (exception == null) {
                    java.util.HashMap map = AppUtils.parseJsonMap(response);
                    if (((String) AdapterHelpers.showToastAndGet(this.activity.context, (CharSequence) map.get("message"), 0, map, "code")).equals("1")) {
                        this.activity.finish();
                    }
                }
                break;
            }
            default: {
                if (exception == null) {
                    java.util.HashMap map = AppUtils.parseJsonMap(response);
                    if (((String) AdapterHelpers.showToastAndGet(this.activity.context, (CharSequence) map.get("message"), 0, map, "code")).equals("1")) {
                        this.activity.finish();
                    }
                }
                break;
            }
        }
    }
}
