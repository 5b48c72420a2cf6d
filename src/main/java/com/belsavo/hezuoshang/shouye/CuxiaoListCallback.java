/*
 * Handles two HTTP responses for CuxiaoShezhiAty, and the mode given at construction decides
 * which. Mode 0 parses the data field into a list of maps, marks each map with flag "2", stores
 * the list in activity.dataList and appends it to leimuAdapter. Any other mode marks each map with
 * status "1" and replaces the contents of cuxiaoAdapter. Both paths act only when error is null
 * and the code field equals "1". When the code is different, only the non-zero mode shows the
 * server's message in a toast.
 */
package com.belsavo.hezuoshang.shouye;

import android.widget.Toast;

import app.util.AppUtils;
import app.http.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class CuxiaoListCallback extends HttpCallback {

    public final int mode;
    public final CuxiaoShezhiAty activity;

    public CuxiaoListCallback(CuxiaoShezhiAty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String result, Exception error) {
        switch (mode) {
            case 0:
                if (error == null) {
                    HashMap mapCode = AppUtils.parseJsonMap(result);
                    String code = (String) mapCode.get("code");
                    if (code.equals("1")) {
                        String data = (String) mapCode.get("data");
                        ArrayList leimuList = AppUtils.parseJsonMapList(data);
                        // dataList is replaced even when the list is empty. addData runs only for
                        // a non-empty list, so an empty response resets the field but leaves the
                        // rows already in the adapter.
                        activity.dataList = leimuList;
                        if (activity.dataList.size() != 0) {
                            for (int i = 0; i < activity.dataList.size(); i++) {
                                ((Map) activity.dataList.get(i)).put("flag", "2");
                            }
                            activity.leimuAdapter.addData(activity.dataList);
                        }
                    }
                }
                break;
            default:
                if (error == null) {
                    HashMap mapCode = AppUtils.parseJsonMap(result);
                    String code = (String) mapCode.get("code");
                    if (code.equals("1")) {
                        String data = (String) mapCode.get("data");
                        ArrayList list = AppUtils.parseJsonMapList(data);
                        for (int i = 0; i < list.size(); i++) {
                            ((Map) list.get(i)).put("status", "1");
                        }
                        // setNewData replaces the rows rather than appending to them, so each
                        // successful response of this mode redraws the whole promotion list.
                        activity.cuxiaoAdapter.setNewData(list);
                    } else {
                        Toast.makeText(activity.context, (CharSequence) mapCode.get("message"), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
