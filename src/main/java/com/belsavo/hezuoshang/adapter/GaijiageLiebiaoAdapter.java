/*
 * Binds each product, a string map, to a row showing its cover, name, sku name, current price and
 * top sale price. The tv_gaijiage button is registered as a child click, so the host screen
 * receives its taps together with the row position.
 */
package com.belsavo.hezuoshang.adapter;

import android.widget.ImageView;

import com.belsavo.hezuoshang.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.util.RoundedCornerTransform;

import java.util.Map;

public class GaijiageLiebiaoAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    private int type;

    public GaijiageLiebiaoAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, Map<String, String> item) {
        // Registration repeats on every bind; the host's OnItemChildClickListener decides what the
        // button does with the item at that position.
        helper.addOnClickListener(R.id.tv_gaijiage);
        Glide.with(mContext)
                .load(item.get("cover"))
                .transform(new CenterCrop(), new RoundedCornerTransform())
                .into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv_name,item.get("goods_name"));
        helper.setText(R.id.tv_guige,"售卖规格："+item.get("sku_name"));
        helper.setText(R.id.tv_jiage,"￥"+item.get("price"));
        helper.setText(R.id.tv_jiage_zuiduo,"￥"+item.get("top_sale_price"));
    }
}
