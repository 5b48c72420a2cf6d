/*
 * Handles list replies for GuanliFgt. Mode 0 loads one page of items into the adapter, and any
 * other mode replaces the single row at fgt.position with the server's copy. Both modes stop the
 * refresh and load-more indicators first, so these end even when the request failed.
 */
package com.belsavo.hezuoshang.shouye;

import android.util.Log;

import app.http.HttpCallback;
import dialog.LoadingDialog;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GuanliFgtCallback extends HttpCallback {
    public final int mode;
    public final GuanliFgt fgt;

    public GuanliFgtCallback(GuanliFgt fgt, int mode) {
        this.mode = mode;
        this.fgt = fgt;
    }

    @Override
    public void onResponse(String response, Exception error) {
        GuanliFgt fgt = this.fgt;
        switch (mode) {
            case 0:
                fgt.sma.finishRefresh();
                fgt.sma.finishLoadMore();
                if (error == null) {
                    // The loading dialog is closed only when the request succeeded at transport
                    // level; on an error this branch leaves it as it is.
                    LoadingDialog.dismiss();
                    HashMap<String, Object> map = AppUtils.parseJsonMap(response);
                    if (((String) map.get("code")).equals("1")) {
                        HashMap<String, Object> data = AppUtils.parseJsonMap((String) map.get("data"));
                        // Paged replies nest the items one level deeper, under data.data.
                        ArrayList<Map<String, String>> list = AppUtils.parseJsonMapList((String) data.get("data"));
                        // Page 1 replaces the adapter's data and later pages are appended. A null
                        // list is skipped when appending but is passed to setNewData on page 1.
                        if (fgt.page == 1) {
                            fgt.adapter.setNewData(list);
                        } else {
                            if (list != null) {
                                fgt.adapter.addData(list);
                            }
                        }
                    }
                }
                break;
            default:
                Log.d("track shop change", "onResponse: " + error);
                fgt.sma.finishRefresh();
                fgt.sma.finishLoadMore();
                if (error == null) {
                    HashMap<String, Object> map = AppUtils.parseJsonMap(response);
                    if (((String) map.get("code")).equals("1")) {
                        HashMap<String, Object> jsonMap = AppUtils.parseJsonMap((String) map.get("data"));
                        if (jsonMap != null) {
                            // Replaces the row at fgt.position, so that index has to still point
                            // at the item that was requested.
                            fgt.adapter.setData(fgt.position, (HashMap) jsonMap);
                        }
                    }
                }
        }
    }
}
