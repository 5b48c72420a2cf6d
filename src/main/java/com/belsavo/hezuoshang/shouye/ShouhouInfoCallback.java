/*
 * Fills the after-sale refund detail screen from server replies. Mode 0 parses the order record,
 * shows its goods list and text fields, and turns the numeric status into a heading. Any other
 * mode only stores the parsed record in aty.detailMap and leaves every view untouched.
 */
package com.belsavo.hezuoshang.shouye;

import android.widget.TextView;

import app.http.HttpCallback;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ShouhouInfoCallback extends HttpCallback {
    public final int mode;
    public final ShouhouInfoAty aty;

    public ShouhouInfoCallback(ShouhouInfoAty aty, int mode) {
        this.mode = mode;
        this.aty = aty;
    }

    @Override
    public void onResponse(String response, Exception error) {
        ShouhouInfoAty aty = this.aty;
        switch (mode) {
            case 0:
                if (error == null) {
                    HashMap<String, Object> map = AppUtils.parseJsonMap(response);
                    if (((String) map.get("code")).equals("1")) {
                        HashMap<String, Object> info = AppUtils.parseJsonMap((String) map.get("data"));
                        // The ordered goods arrive as a JSON string inside the record and are
                        // parsed once more for the adapter.
                        ArrayList<Map<String, String>> goodsList = AppUtils.parseJsonMapList((String) info.get("order_goods"));
                        aty.infoAdapter.setNewData(goodsList);

                        aty.tvBianhao.setText((CharSequence) info.get("order_no"));
                        aty.tvShijian.setText((CharSequence) info.get("processing_time"));
                        aty.tvShijian1.setText((CharSequence) info.get("created_time"));
                        aty.tvCangku.setText((CharSequence) info.get("warehouse_name"));
                        TextView tvJine = aty.tvJine;
                        // The amount gets a yuan sign in front; for example, refund_amount "12.50"
                        // shows as "￥12.50". A missing value would show as "￥null", because
                        // StringBuilder appends null that way.
                        StringBuilder amountText = new StringBuilder().append("￥");
                        String refundAmount = (String) info.get("refund_amount");
                        tvJine.setText(amountText.append(refundAmount).toString());
                        aty.tvYuanyin.setText((CharSequence) info.get("reason_for_refund"));
                        aty.tvStatus.setText((CharSequence) info.get("goods_status_name"));
                        String statusHead = "";
                        // Statuses "1" to "4" each pick a heading. Any other value leaves
                        // statusHead as "", so tvTitle is cleared rather than left unchanged.
                        switch ((String) info.get("status")) {
                            case "1":
                                statusHead = "退款请求待审核";
                                break;
                            case "2":
                                statusHead = "退款请求处理中";
                                break;
                            case "3":
                                statusHead = "退款请求已通过";
                                break;
                            case "4":
                                statusHead = "退款请求被驳回";
                                break;
                        }
                        aty.tvTitle.setText(statusHead);
                    }
                }
                break;
            default:
                if (error == null) {
                    HashMap<String, Object> map = AppUtils.parseJsonMap(response);
                    if (((String) map.get("code")).equals("1")) {
                        // The record is only kept on the activity; no view is updated in this
                        // branch.
                        aty.detailMap = AppUtils.parseJsonMap((String) map.get("data"));
                    }
                }
        }
    }
}
