/*
 * Handles HTTP replies for the message screens: the message list (type 0), marking all as read
 * (type 1) and one message's detail (other types). Each branch parses the JSON reply with
 * AppUtils, checks that "code" equals "1", then writes the result straight into the owner's fields
 * and views.
 */
package com.belsavo.hezuoshang.xiaoxi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.util.AppUtils;

import app.http.HttpCallback;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;

/**
 * One callback for three requests, chosen by type. Types 0 and 1 require "owner" to be a XiaoxiFgt;
 * any other type requires a XiaoxiInfoAty. A mismatch throws ClassCastException.
 */
public final class RequestCallback extends HttpCallback {
    public final int type;
    public final Object owner;


    public RequestCallback(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onResponse(String result, Exception e) {
        switch (type){
            case 0:
                // Failed requests (e != null) change nothing except the sma calls.
                ((XiaoxiFgt) this.owner).sma.finishLoadMore();
                ((XiaoxiFgt) this.owner).sma.finishRefresh();
                if (e == null) {
                    XiaoxiFgt xiaoxiFgt = (XiaoxiFgt) this.owner;
                    HashMap<String, String> map = AppUtils.parseJsonMap(result);
                    // The reply must carry a "code" key, since its value is compared without a
                    // null check; the list itself sits two levels down, under data then data
                    // again.
                    if (map.get("code").equals("1")) {
                        HashMap<String, String> map2 = AppUtils.parseJsonMap(map.get("data"));
                        ArrayList<Map<String, String>> list = AppUtils.parseJsonMapList(map2.get("data"));
                        // Page 1 replaces the adapter contents, as on refresh or resume; any later
                        // page appends, and a null list is skipped so the loaded items stay. For
                        // example, page 1 calls setNewData and page 3 calls addData.
                        if (xiaoxiFgt.page == 1) {
                            xiaoxiFgt.adapter.setNewData(list);
                        } else {
                            if (list != null) {
                                xiaoxiFgt.adapter.addData(list);
                            }

                        }
                    }


                }
                break;
            case 1:
                if(e==null){
                    HashMap<String,String> map=AppUtils.parseJsonMap(result);
                    XiaoxiFgt xiaoxiFgt = (XiaoxiFgt) this.owner;
                    // The value returned by AdapterHelpers.showToastAndGet for the reply's
                    // message, the map and the key "code" is compared with "1"; on a match the
                    // page is reset to 1 and the list reloaded so it reflects the change.
                    if (AdapterHelpers.showToastAndGet(xiaoxiFgt.activity,map.get("message"),0,map,"code").equals("1")){
                        xiaoxiFgt.page=1;
                        xiaoxiFgt. loadMessages();
                    }

                }

                break;
            default:
                if (e == null) {
                    HashMap<String, String> map = AppUtils.parseJsonMap(result);
                    if (map.get("code").equals("1")) {
                        HashMap<String, String> map2 = AppUtils.parseJsonMap(map.get("data"));
                        XiaoxiInfoAty xiaoxiInfoAty = (XiaoxiInfoAty) this.owner;
                        xiaoxiInfoAty.tvBiaoti.setText(map2.get("title"));
                        xiaoxiInfoAty.tvShijian.setText(map2.get("created_time"));
                        // The content is loaded as HTML with a null base URL, so the message body
                        // renders as markup rather than as plain text.
                        xiaoxiInfoAty.webview.loadDataWithBaseURL(null, map2.get("content"), "text/html", "utf-8", null);
                    }
                }
                break;
        }
    }



}
