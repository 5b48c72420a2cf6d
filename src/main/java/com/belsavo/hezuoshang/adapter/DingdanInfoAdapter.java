/*
 * Binds each goods line of an order's details, given as a string map, to its cover, name, sku
 * title, price, quantity and refund label. A deposit section is added only when total_deposit is a
 * nonzero number.
 */
package com.belsavo.hezuoshang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belsavo.hezuoshang.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.util.AppUtils;
import app.util.RoundedCornerTransform;

import java.util.Map;

public class DingdanInfoAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public DingdanInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Map<String, String> item) {
        Glide.with(mContext)
                .load(item.get("cover"))
                .transform(new CenterCrop(), new RoundedCornerTransform())
                .into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv_name, item.get("goods_name"));
        helper.setText(R.id.tv_zhongliang, item.get("sku_title"));
        helper.setText(R.id.tv_kucun, "￥"+item.get("price"));
        helper.setText(R.id.tv_shuliang, "数量 "+item.get("num"));
        helper.setText(R.id.tv_status, item.get("refund_name"));

        LinearLayout ll_yajin = helper.getView(R.id.ll_yajin);

        // The emptiness check runs first, so a missing or empty total_deposit hides the section
        // instead of being parsed. "0" also hides it, while "30" shows it with the good's name,
        // sku title, deposit and quantity.
        if(!AppUtils.isEmpty(item.get("total_deposit"))&&Double.parseDouble(item.get("total_deposit"))!=0){
            ll_yajin.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_yajin_name, item.get("goods_name"));
            helper.setText(R.id.tv_guige, "￥"+item.get("sku_title"));
            helper.setText(R.id.tv_yajin, "￥"+item.get("total_deposit"));
            helper.setText(R.id.tv_shuliang1, "x"+item.get("num"));
        }else{
            ll_yajin.setVisibility(View.GONE);
        }
    }
}
