/*
 * Binds one goods row: a cover image loaded with Glide and passed through ImageCropOption and
 * RoundedCornerTransform, then the title, spec, stock and sales with label prefixes, and the
 * original and promotion prices after a ￥ sign. The original price is struck through. The button
 * row holding tv_quxiao and tv_xiugai, whose taps go to the item-child click listener, appears
 * only while status is "1".
 */
package com.belsavo.hezuoshang.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.ImageCropOption;
import app.util.RoundedCornerTransform;

import com.belsavo.hezuoshang.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class QuanbuCuxiaoAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {
    private int type;

    public QuanbuCuxiaoAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(final BaseViewHolder helper, Map<String,String> item) {
        helper.addOnClickListener(R.id.tv_quxiao);
        helper.addOnClickListener(R.id.tv_xiugai);
        androidx.activity.result.CommonHelpers.diskCacheAll(Glide.with(mContext).load(item.get("cover")))
                .transform(new ImageCropOption(), new RoundedCornerTransform()).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv_name,item.get("title"));
        helper.setText(R.id.tv_guige,"售卖规格："+item.get("sku_name"));
        helper.setText(R.id.tv_kucun,"库存："+item.get("inventory"));
        helper.setText(R.id.tv_xiaoliang,"销量："+item.get("sales_volume"));
        // For price "25" and promotion_price "19.9", the row shows "￥25" struck through and
        // "￥19.9".
        helper.setText(R.id.tv_yuanjia,"￥"+item.get("price"));
        helper.setText(R.id.tv_jiage,"￥"+item.get("promotion_price"));
        TextView tv_yuanjia=helper.getView(R.id.tv_yuanjia);
        // OR-ing the strike-through flag into the existing flags keeps the other paint flags; it
        // is set on every bind, so recycled rows show it too.
        tv_yuanjia.setPaintFlags(tv_yuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 添加删除线
        LinearLayout ll_anniu=helper.getView(R.id.ll_anniu);
        if (item.get("status").equals("1")){
            ll_anniu.setVisibility(View.VISIBLE);
        }else {
            ll_anniu.setVisibility(View.GONE);
        }

    }
}
