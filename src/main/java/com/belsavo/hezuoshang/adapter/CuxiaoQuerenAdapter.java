/*
 * Binds a row with a removable item (iv_shanchu child click), its picture, name, specification and
 * promotion price, and the original price struck through.
 */
package com.belsavo.hezuoshang.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsavo.hezuoshang.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.image.ImageCropOption;

import java.util.Map;

import app.util.RoundedCornerTransform;

public class CuxiaoQuerenAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {

    public CuxiaoQuerenAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void convert(BaseViewHolder helper, Map<String,String> item) {
        helper.addOnClickListener(R.id.iv_shanchu);
        androidx.activity.result.CommonHelpers.diskCacheAll(Glide.with(mContext).load(item.get("pic"))).transform(new ImageCropOption(),new RoundedCornerTransform()).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv_name,item.get("name"));
        helper.setText(R.id.tv_guige,"售卖规格："+item.get("guige"));
        helper.setText(R.id.tv_jiage,"￥"+item.get("promotion_price"));
        helper.setText(R.id.tv_yuanjia,"￥"+item.get("yuanjia"));
        TextView tv_yuanjia=helper.getView(R.id.tv_yuanjia);
        // The strike-through bit is ORed into the existing flags, so other paint flags stay and
        // repeating it on a recycled row changes nothing.
        tv_yuanjia.setPaintFlags( tv_yuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }
}
