/*
 * Binds one goods row with a Glide cover image passed through ImageCropOption and
 * RoundedCornerTransform, a title, three labelled counts and a price. Taps on tv_shangpin are
 * routed to the item-child click listener.
 */
package com.belsavo.hezuoshang.adapter;

import android.widget.ImageView;

import app.image.ImageCropOption;
import app.util.RoundedCornerTransform;

import com.belsavo.hezuoshang.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class ReBangAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {
    public ReBangAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(final BaseViewHolder helper, Map<String,String> item) {
        helper.addOnClickListener(R.id.tv_shangpin);
        androidx.activity.result.CommonHelpers.diskCacheAll(Glide.with(mContext).load(item.get("cover")))
                .transform(new ImageCropOption(), new RoundedCornerTransform()).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv_name,item.get("title"));
        helper.setText(R.id.tv_yueshou,"月销 "+item.get("sales_volume"));
        helper.setText(R.id.tv_yuemai,"月买客户 "+item.get("buy_customer"));
        helper.setText(R.id.tv_zaishou,"在售卖家 "+item.get("for_sale"));
        // The price is compared with the text "null", not with a null reference, because the map
        // holds strings. That text is shown as "-", while a missing "price" key would make equals
        // throw.
        if (item.get("price").equals("null")){
            helper.setText(R.id.tv_jiage,"-");
        }else {
            helper.setText(R.id.tv_jiage,item.get("price"));
        }
    }
}
