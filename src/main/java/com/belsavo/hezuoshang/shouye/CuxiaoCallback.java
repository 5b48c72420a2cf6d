/*
 * Handles the HTTP responses for two promotion screens, picking a branch by type. Type 0 asks the
 * QuanbuCuxiaoInfoAty screen to reload its promotion detail when the response code is "1". Any
 * other type shows the server message as a toast and closes the ManjianShezhiAty screen when the
 * code is "1". A response that arrives with an error does nothing in either branch.
 */
package com.belsavo.hezuoshang.shouye;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;

import java.util.HashMap;

import app.http.HttpCallback;
import app.util.AppUtils;

public final class CuxiaoCallback extends HttpCallback {
    /**
     * Selects the branch in onResponse: 0 reloads the detail, and every other value takes the
     * toast-and-close path.
     */
    public final int type;
    /**
     * What this must hold depends on the branch. For type 0 it must be a MultiCallbackListener
     * whose target is the detail activity. For any other type it must be a ManjianShezhiAty, or
     * the cast throws.
     */
    public final Object target;

    public CuxiaoCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onResponse(String response, Exception error) {
        switch (type) {
            case 0: {
                if (error == null) {
                    HashMap<String, String> map = AppUtils.parseJsonMap(response);
                    if (map.get("code").equals("1")) {
                        HashMap<String, String> finalMap = AppUtils.parseJsonMap(map.get("data"));
                        QuanbuCuxiaoInfoAty activity = (QuanbuCuxiaoInfoAty) ((MultiCallbackListener) target).target;
                        activity.loadPromotionDetail();
                    }
                }
                break;
            }
            default: {
                if (error == null) {
                    HashMap<String, String> map = AppUtils.parseJsonMap(response);
                    ManjianShezhiAty activity = (ManjianShezhiAty) target;
                    String result = (String) AdapterHelpers.showToastAndGet(activity.context, map.get("message"), android.widget.Toast.LENGTH_SHORT, map,
                            "code");
                    // Only the code returned for the "code" key, "1", closes the screen. For any
                    // other code the toast is the only effect.
                    if (result.equals("1")) {
                        HashMap<String, String> finalMap = AppUtils.parseJsonMap(map.get("data"));
                        activity.finish();
                    }
                }
                break;
            }
        }
    }
}
