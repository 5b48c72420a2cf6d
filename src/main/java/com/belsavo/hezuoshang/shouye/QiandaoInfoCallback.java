/*
 * Fills the QiandaoInfoAty screen with a delivery reservation and handles follow-up actions,
 * picking a branch by type. Type 0 reads data.order for the reservation number, storage time, the
 * two status flags and a nested warehouse, and reads data.goodsList for the adapter rows and the
 * item count. Any other type shows the server message as a toast and calls loadDetail when the
 * code is "1". Responses with an error are ignored.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;

import java.util.ArrayList;
import java.util.HashMap;

import app.http.HttpCallback;
import app.util.AppUtils;

public final class QiandaoInfoCallback extends HttpCallback {
    /**
     * 0 means the detail load. Any other value means an action whose success triggers loadDetail.
     */
    public final int type;
    public final QiandaoInfoAty activity;

    public QiandaoInfoCallback(QiandaoInfoAty hostClass, int type) {
        this.type = type;
        this.activity = hostClass;
    }

    @Override
    public final void onResponse(String response, Exception error) {
        switch (type) {
            case 0: {
                if (error == null) {
                    HashMap<String, String> map = AppUtils.parseJsonMap(response);
                    if (map.get("code").equals("1")) {
                        // From here map is the data object, and finalMap is its order entry, which
                        // supplies every status flag below.
                        map = AppUtils.parseJsonMap(map.get("data"));
                        HashMap<String, String> finalMap = AppUtils.parseJsonMap(map.get("order"));
                        AdapterHelpers.appendAndSet(new StringBuilder("预约单号："),
                                finalMap.get("delivery_reservation_number"), activity.tvBianhao);
                        activity.tvRukuShijian.setText("入库时间：" + finalMap.get("storage_time"));
                        // The warehouse block runs only when parsing gives a map. Otherwise the
                        // phone field and the warehouse views keep their earlier values.
                        HashMap<String, String> warehouseMap = AppUtils.parseJsonMap(finalMap.get("warehouse"));
                        if (warehouseMap != null) {
                            activity.phone = warehouseMap.get("tel");
                            activity.tvCangku.setText(warehouseMap.get("warehouse_name"));
                            activity.tvDizhi.setText(warehouseMap.get("warehouse_address"));
                            String tel = warehouseMap.get("tel");
                        }
                        ArrayList<HashMap<String, String>> list = AppUtils.parseJsonMapList(
                                map.get("goodsList"));
                        // The parsed list feeds the adapter, and its size feeds the count label;
                        // for example, three goods show 全部商品（3）.
                        activity.adapter.setNewData(list);
                        activity.tvShuliang.setText("全部商品（" + list.size() + "）");
                        // storage_status "1" shows 待入库 and hides the storage time and the
                        // llQiandao row. Any other value shows both and sets 已入库.
                        if (finalMap.get("storage_status").equals("1")) {
                            activity.tvStatus.setText("待入库");
                            activity.tvRukuShijian.setVisibility(View.GONE);
                            activity.llQiandao.setVisibility(View.GONE);
                        } else {
                            activity.tvStatus.setText("已入库");
                            activity.tvRukuShijian.setVisibility(View.VISIBLE);
                            activity.llQiandao.setVisibility(View.VISIBLE);
                        }
                        // sign_status "1" shows llFahuo, and any other value hides it. This flag
                        // is checked separately from storage_status, so all four combinations can
                        // appear.
                        if (finalMap.get("sign_status").equals("1")) {
                            activity.llFahuo.setVisibility(View.VISIBLE);
                        } else {
                            activity.llFahuo.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            }
            default: {
                if (error == null) {
                    HashMap<String, String> map = AppUtils.parseJsonMap(response);
                    // The server message is shown as a short toast, and the value returned for
                    // "code" decides whether loadDetail runs.
                    String result = (String) AdapterHelpers.showToastAndGet(activity.context, map.get("message"), android.widget.Toast.LENGTH_SHORT, map,
                            "code");
                    if (result.equals("1")) {
                        HashMap<String, String> finalMap = AppUtils.parseJsonMap(map.get("data"));
                        activity.loadDetail();
                    }
                }
                return;
            }
        }
    }
}
