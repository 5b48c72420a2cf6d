/*
 * Handles two HTTP responses for HezuoshangRuzhuAty, chosen by type. Type 0 turns the returned
 * category list into a "/"-joined string of third-level names and shows it in tvPinlei. Any other
 * type stores the parsed "data" object in the activity's peizhi field. Both branches act only when
 * there is no exception and "code" equals "1". Otherwise nothing changes and no message is shown.
 */
package com.belsavo.hezuoshang.login;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.util.AppUtils;

public final class CategoryResultCallback extends app.http.HttpCallback {
    public final HezuoshangRuzhuAty activity;
    public final int type;

    public CategoryResultCallback(HezuoshangRuzhuAty aty, int i) {
        this.type = i;
        this.activity = aty;
    }

    @Override // net.HttpCallback
    public final void onResponse(String str, Exception exc) {
        switch (this.type) {
            case 0:
                if (exc == null) {
                    HashMap result = AppUtils.parseJsonMap(str);
                    if (((String) result.get("code")).equals("1")) {
                        ArrayList list = AppUtils.parseJsonMapList((String) result.get("data"));
                        String string = "";
                        for (int i = 0; i < list.size(); i++) {
                            String[] split = ((String) ((Map) list.get(i)).get("title")).split("/");
                            // Only titles with at least three "/"-separated levels contribute their third part
                            if (split.length >= 3) {
                                // Spaces are stripped from the third part, so "Fresh Fruit"
                                // becomes "FreshFruit".
                                String name = split[2].replaceAll(" ", "");
                                // Whether "/" is passed depends on the list position, not on
                                // whether a later title contributes. If the final title has fewer
                                // than three parts, no two-part join ever happens for it.
                                if (i == list.size() - 1) {
                                    string = AdapterHelpers.concatTwo(string, name);
                                } else {
                                    string = AdapterHelpers.concatThree(string, name, "/");
                                }
                            }
                        }
                        this.activity.tvPinlei.setText(string);
                    }
                }
                return;
            default:
                if (exc == null) {
                    HashMap result = AppUtils.parseJsonMap(str);
                    if (((String) result.get("code")).equals("1")) {
                        HezuoshangRuzhuAty aty = this.activity;
                        aty.peizhi = AppUtils.parseJsonMap((String) result.get("data"));
                    }
                }
                return;
        }
    }
}
