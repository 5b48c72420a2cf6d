/*
 * Binds one goods line of an after-sales detail. It loads the cover image through Glide with a
 * crop and a rounded-corner transform, and fills in the name, SKU title, total price and quantity.
 * A deposit block is shown only when the deposit is non-empty and not "0.00".
 */
package com.belsavo.hezuoshang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.RoundedCornerTransform;
import com.belsavo.hezuoshang.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.util.AppUtils;
import app.image.ImageCropOption;

import java.util.Map;

public class ShouhouInfoAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public ShouhouInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder x, Map<String, String> item) {
        // The image URL comes from "cover". The request goes through the disk-cache helper first,
        // and then the transforms run in the order given: crop, then rounded corners.
        androidx.activity.result.CommonHelpers.diskCacheAll(Glide.with(mContext).load(item.get("cover")))
                .transform(new ImageCropOption(), new RoundedCornerTransform()).
                into((ImageView) x.getView(R.id.iv));
        x.setText(R.id.tv_name, item.get("goods_name"));
        x.setText(R.id.tv_zhongliang, item.get("sku_title"));
        x.setText(R.id.tv_kucun, "" + item.get("total_price"));
        x.setText(R.id.tv_shuliang, "" + item.get("num"));
        LinearLayout ll_yajin1 = x.getView(R.id.ll_yajin);
        // The check compares text: exactly "0.00" hides the block, but "0" would still show it.
        // When the block is shown, it repeats the goods name and quantity next to the deposit name
        // and amount.
        if (AppUtils.isEmpty(item.get("deposit")) || item.get("deposit").equals("0.00")) {
            ll_yajin1.setVisibility(View.GONE);
        } else {
            ll_yajin1.setVisibility(View.VISIBLE);
            x.setText(R.id.tv_yajin_name, item.get("goods_name"));
            x.setText(R.id.tv_guige, item.get("deposit_name"));
            x.setText(R.id.tv_yajin, ""+item.get("deposit"));
            x.setText(R.id.tv_shuliang1, ""+item.get("num"));
        }
    }
}
