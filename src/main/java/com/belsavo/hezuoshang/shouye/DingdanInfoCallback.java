/*
 * Fills the order detail screen from HTTP responses, picking a branch by type. Type 0 expects a
 * code "1" envelope whose data holds goods_list, order_status, address, price_info and order_info.
 * Each of these is parsed in turn and written to the activity's views, and order_status decides
 * which panels show. Any other type shows the server message as a toast and calls loadData when
 * the code is "1". Responses with an error are ignored.
 */
package com.belsavo.hezuoshang.shouye;

import android.text.TextUtils;
import android.view.View;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;

import java.util.ArrayList;
import java.util.HashMap;

import app.http.HttpCallback;
import app.util.AppUtils;

public final class DingdanInfoCallback extends HttpCallback {
    /**
     * 0 means the detail load. Any other value means an action whose success triggers loadData.
     */
    public final int type;
    public final DingdanInfoAty activity;

    public DingdanInfoCallback(DingdanInfoAty hostClass, int type) {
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
                        map = AppUtils.parseJsonMap(map.get("data"));
                        final ArrayList<HashMap<String, String>> list = AppUtils.parseJsonMapList(
                                map.get("goods_list"));
                        // When goods_list gives no list, a UiTaskRunnable of type 2 is posted to
                        // the UI thread and the screen finishes. None of the remaining fields are
                        // read.
                        if (list == null) {
                            activity.runOnUiThread(new UiTaskRunnable(2, this));
                            activity.finish();
                        } else {
                            // The goods rows go to the adapter first. The rest of this branch only
                            // sets text and visibility.
                            activity.adapter.setNewData(list);
                            HashMap<String, String> finalMap1 = AppUtils.parseJsonMap(
                                    map.get("order_status"));
                            AdapterHelpers.appendAndSet(new StringBuilder("发货时间："),
                                    finalMap1.get("send_goods_time"), activity.tvShijian);
                            activity.tvShijianShouhuo.setText(
                                    "收货时间：" + finalMap1.get("complete_time"));
                            // stateName is kept for the refund check on the expected income
                            // further down.
                            String stateName = finalMap1.get("status_name");
                            activity.tvStatus.setText(stateName);
                            // order_status controls the panels. "2" hides the phone row, shows the
                            // ship panel and replaces the shipping time with a prompt. "3" and "5"
                            // show the phone row, and "5" also shows the receipt time. "6" hides
                            // both rows and both times. "7", "8" and "11" hide both times only.
                            // Any other value leaves visibility as it was, and this matters
                            // because the same views are reused on every reload.
                            String flag = finalMap1.get("order_status");
                            if (flag.equals("2")) {
                                activity.llDianhua.setVisibility(View.GONE);
                                activity.llFahuo.setVisibility(View.VISIBLE);
                                activity.tvShijian.setText("用户已下单，请尽快发货");
                                activity.tvShijianShouhuo.setVisibility(View.GONE);
                            } else if (flag.equals("3")) {
                                activity.llDianhua.setVisibility(View.VISIBLE);
                                activity.llFahuo.setVisibility(View.GONE);
                                activity.tvShijianShouhuo.setVisibility(View.GONE);
                            } else if (flag.equals("5")) {
                                activity.llDianhua.setVisibility(View.VISIBLE);
                                activity.llFahuo.setVisibility(View.GONE);
                                activity.tvShijianShouhuo.setVisibility(View.VISIBLE);
                            } else if (flag.equals("6")) {
                                activity.llDianhua.setVisibility(View.GONE);
                                activity.llFahuo.setVisibility(View.GONE);
                                activity.tvShijianShouhuo.setVisibility(View.GONE);
                                activity.tvShijian.setVisibility(View.GONE);
                            } else if (flag.equals("7")) {
                                activity.tvShijianShouhuo.setVisibility(View.GONE);
                                activity.tvShijian.setVisibility(View.GONE);
                            } else if (flag.equals("8")) {
                                activity.tvShijianShouhuo.setVisibility(View.GONE);
                                activity.tvShijian.setVisibility(View.GONE);
                            } else if (flag.equals("11")) {
                                activity.tvShijianShouhuo.setVisibility(View.GONE);
                                activity.tvShijian.setVisibility(View.GONE);
                            }
                            // The address object fills the contact line and the multi-line
                            // shipping block. Its tel is also stored in the activity's phone
                            // field.
                            finalMap1 = AppUtils.parseJsonMap(map.get("address"));
                            AdapterHelpers.appendAndSet(new StringBuilder()
                                    .append(finalMap1.get("full_name")).append("   "), finalMap1.get("tel"),
                                    activity.tvDianhua);
                            activity.tvShouhuoXinxi.setText(finalMap1.get("p_name")
                                    + finalMap1.get("c_name") + finalMap1.get("d_name")
                                    + finalMap1.get("address") + "\n"
                                    + finalMap1.get("full_name") + "\n" + finalMap1.get("tel"));
                            activity.phone = finalMap1.get("tel");
                            // From here finalMap1 holds price_info. Goods price and deposit get a
                            // "￥" prefix, and the deduction-type amounts get "-￥".
                            finalMap1 = AppUtils.parseJsonMap(map.get("price_info"));
                            AdapterHelpers.appendAndSet(new StringBuilder("￥"),
                                    finalMap1.get("total_goods_price"), activity.tvJine);
                            AdapterHelpers.appendAndSet(new StringBuilder("￥"),
                                    finalMap1.get("total_deposit"), activity.tvYajin);
                            AdapterHelpers.appendAndSet(new StringBuilder("-￥"),
                                    finalMap1.get("total_discount"), activity.tvHezuoshangYouhui);
                            // A value containing "-" is shown as 0. For example, -3.5 is displayed
                            // as "-￥0" rather than "-￥-3.5". The coupon amount below follows the
                            // same rule.
                            AdapterHelpers.appendAndSet(new StringBuilder("-￥"),
                                    finalMap1.get("total_deduction").contains("-") ? "0"
                                    : finalMap1.get("total_deduction"), activity.tvZhekou);
                            AdapterHelpers.appendAndSet(new StringBuilder("-￥"),
                                    finalMap1.get("total_coupon").contains("-") ? "0"
                                    : finalMap1.get("total_coupon"), activity.tvYouhui);
                            // service_price has no such check, so its raw value always follows
                            // "-￥".
                            activity.tvFuwufei.setText("-￥" + finalMap1.get("service_price"));
                            // Expected income shows ￥0 only when the status name is 已退款 and the
                            // value contains "-". For example, -12 on a refunded order shows ￥0,
                            // while -12 on any other status shows ￥-12.
                            if (stateName.equals("已退款")
                                    && finalMap1.get("pre_income_price").contains("-")) {
                                activity.tvYuji.setText("￥0");
                            } else {
                                AdapterHelpers.appendAndSet(new StringBuilder("￥"),
                                        finalMap1.get("pre_income_price"), activity.tvYuji);
                            }
                            // From here finalMap1 holds order_info, which supplies the warehouse,
                            // order number and creation time.
                            finalMap1 = AppUtils.parseJsonMap(map.get("order_info"));
                            activity.tvCangku.setText(finalMap1.get("warehouse_name"));
                            activity.tvBianhao.setText(finalMap1.get("order_no"));
                            activity.tvXiadanShijian.setText(finalMap1.get("created_time"));
                            String remark = finalMap1.get("remark");
                            // An empty or null remark hides the remark row and clears its text.
                            // This keeps a remark from an earlier response from staying visible.
                            if (TextUtils.isEmpty(remark)) {
                                activity.llRemark.setVisibility(View.GONE);
                                activity.tvRemark.setText("");
                            } else {
                                activity.llRemark.setVisibility(View.VISIBLE);
                                activity.tvRemark.setText(remark);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                if (error == null) {
                    HashMap<String, String> map = AppUtils.parseJsonMap(response);
                    // The server message is shown as a short toast, and the value returned for
                    // "code" decides whether loadData runs.
                    String result = (String) AdapterHelpers.showToastAndGet(activity.context, map.get("message"), android.widget.Toast.LENGTH_SHORT, map,
                            "code");
                    if (result.equals("1")) {
                        HashMap<String, String> finalMap = AppUtils.parseJsonMap(map.get("data"));
                        activity.loadData();
                    }
                }
                return;
            }
        }
    }
}
