/*
 * Shows one promotion on the QuanbuCuxiaoInfoAty screen or closes it, picking a branch by type.
 * Type 0 takes the data object of a code "1" response and writes its times, cover image, title,
 * spec, stock, sales, prices and four statistics to the views. Any other type finishes the
 * activity on code "1". Failed requests and other codes leave the screen unchanged.
 */
package com.belsavo.hezuoshang.shouye;

import android.graphics.Paint;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.bumptech.glide.Glide;

import java.util.HashMap;

import app.http.HttpCallback;
import app.image.ImageCropOption;
import app.util.AppUtils;
import app.util.RoundedCornerTransform;

public final class QuanbuCuxiaoInfoCallback extends HttpCallback {
    /**
     * 0 fills the detail views. Any other value closes the screen on success.
     */
    public final int type;
    public final QuanbuCuxiaoInfoAty activity;

    public QuanbuCuxiaoInfoCallback(QuanbuCuxiaoInfoAty hostClass, int type) {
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
                        // aa is reused. created_time becomes the start label and updated_time the
                        // end label, each passed through AppUtils.formatTimestamp.
                        String aa = map.get("created_time");
                        activity.tvKaishiShijian.setText(
                                "活动开始时间：" + AppUtils.formatTimestamp(aa));
                        aa = map.get("updated_time");
                        activity.tvJieshuShijian.setText(
                                "活动结束时间：" + AppUtils.formatTimestamp(aa));
                        // The cover request is built by Glide, wrapped by
                        // CommonHelpers.diskCacheAll, then given the crop and rounded-corner
                        // transforms in that order before loading into iv.
                        androidx.activity.result.CommonHelpers.diskCacheAll(Glide.with(activity.context)
                                .load(map.get("cover"))).transform(
                                new ImageCropOption(),
                                new RoundedCornerTransform()).into(activity.iv);
                        activity.tvName.setText(map.get("title"));
                        AdapterHelpers.appendAndSet(new StringBuilder("售卖规格："),
                                map.get("sku_name"), activity.tvGuige);
                        AdapterHelpers.appendAndSet(new StringBuilder("库存："),
                                map.get("inventory"), activity.tvKucun);
                        AdapterHelpers.appendAndSet(new StringBuilder("销量："),
                                map.get("sales_volume"), activity.tvXiaoliang);
                        // Promotion price and original price both get a "￥" prefix, and the
                        // original is struck through at the end of this branch.
                        AdapterHelpers.appendAndSet(new StringBuilder("￥"),
                                map.get("promotion_price"), activity.tvJiage);
                        AdapterHelpers.appendAndSet(new StringBuilder("￥"),
                                map.get("price"), activity.tvYuanjia);
                        // The four statistics are shown as the raw strings from the response, with
                        // no prefix or unit.
                        activity.tv1.setText(map.get("day_sales_volume"));
                        activity.tv2.setText(map.get("day_value_of_sales"));
                        activity.tv3.setText(map.get("promotion_sales_volume"));
                        activity.tv4.setText(map.get("promotion_value_of_sales"));
                        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the existing paint flags. Setting
                        // the bit again on a later response changes nothing.
                        activity.tvYuanjia.setPaintFlags(
                                activity.tvYuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }
                return;
            }
            default: {
                if (error == null) {
                    HashMap<String, String> map = AppUtils.parseJsonMap(response);
                    // Unlike the other branches in this package, success here shows no toast and
                    // only closes the screen.
                    if (map.get("code").equals("1")) {
                        map = AppUtils.parseJsonMap(map.get("data"));
                        activity.finish();
                    }
                }
                return;
            }
        }
    }
}
