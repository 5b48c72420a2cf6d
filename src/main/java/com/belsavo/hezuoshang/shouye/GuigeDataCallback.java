/*
 * Handles three server responses for GuigeAty, and the mode decides which. Modes 0 and 1 read the
 * response as a list of strings and check whether the activity's classSubId is in it. Mode 0 shows
 * or hides the yajin controls based on that check. Mode 1 either packs the form into a result and
 * closes the screen, or shows a toast. Any other mode stores the parsed data list in
 * activity.list. Each branch acts only when error is null and the code field is "1".
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.Toast;

import app.params.ParamStore;
import app.util.AppUtils;
import app.http.HttpCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class GuigeDataCallback extends HttpCallback {

    public final GuigeAty activity;
    public final int mode;

    public GuigeDataCallback(GuigeAty activity, int mode) {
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
                        // parseStringArray is given the whole response text, not the data field.
                        // Arrays.asList wraps the resulting array so that contains can test
                        // membership by equals.
                        List yajinList = Arrays.asList(AppUtils.parseStringArray(result, new String[0]));
                        // When classSubId is listed, the yajin button row becomes visible.
                        // Otherwise the yajin input row is hidden and the button row is set
                        // INVISIBLE, so it keeps its space. The typed amount is also cleared, so a
                        // later mode 1 save sends an empty deposit.
                        if (yajinList.contains(activity.classSubId)) {
                            activity.llYajinAnniu.setVisibility(View.VISIBLE);
                        } else {
                            activity.llYajin.setVisibility(View.GONE);
                            activity.llYajinAnniu.setVisibility(View.INVISIBLE);
                            activity.etYajin.setText("");
                        }
                    }
                }
                break;
            case 1:
                if (error == null) {
                    HashMap mapCode = AppUtils.parseJsonMap(result);
                    String code = (String) mapCode.get("code");
                    if (code.equals("1")) {
                        List yajinList = Arrays.asList(AppUtils.parseStringArray(result, new String[0]));
                        // Saving goes ahead when the id is listed or when the yajin row is not
                        // visible. Only a visible yajin row for an unlisted id is rejected, with a
                        // toast, and the screen stays open.
                        if (yajinList.contains(activity.classSubId) || activity.llYajin.getVisibility() != View.VISIBLE) {
                            HashMap map = new HashMap();
                            map.put("minimum_packaging", activity.etShuliang.getText().toString());
                            map.put("unit", activity.unit);
                            map.put("danwei1", activity.tvDanwei.getText().toString());
                            map.put("danwei2", activity.tvDanwei1.getText().toString());
                            map.put("max_unit", activity.maxUnit);
                            // is_deposit is "1" when the yajin row is shown and "2" otherwise. The
                            // deposit field's text is sent in both cases.
                            map.put("is_deposit", activity.llYajin.getVisibility() == View.VISIBLE ? "1" : "2");
                            map.put("deposit", activity.etYajin.getText().toString());
                            map.put("deposit_unit", activity.deposit_unit);
                            map.put("yajin_danwei", activity.tvDanwei2.getText().toString());
                            // The adapter rows and the summary map travel together in one
                            // ParamStore. setResponse receives it before finish, so the caller
                            // gets both.
                            ParamStore store = new ParamStore();
                            store.put("data", activity.adapter.getData());
                            store.put("map", map);
                            activity.setResponse(store);
                            activity.finish();
                        } else {
                            Toast.makeText(activity.context, "当前商品不支持设置押金", Toast.LENGTH_LONG).show();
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
                        ArrayList dataList = AppUtils.parseJsonMapList(data);
                        // Only the field is replaced here; no view is refreshed in this branch.
                        activity.list = dataList;
                    }
                }
                break;
        }
    }
}
