/*
 * Binds one stock row: the cover image, the name, the spec and four inventory counts (total, sold,
 * remaining, returned), shown as the raw strings from the map. Only tv_gaikucun is registered for
 * child clicks.
 */
package com.belsavo.hezuoshang.adapter;

import android.widget.ImageView;

import com.belsavo.hezuoshang.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

import app.util.RoundedCornerTransform;
import app.image.ImageCropOption;

public class KucunLiebiaoAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    private int type;
    public KucunLiebiaoAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setType(int type) {
        this.type = type;
    }
    @Override
    public void convert(BaseViewHolder helper, Map<String, String> item) {
        helper.addOnClickListener(R.id.tv_gaikucun);
        // The cover gets the same Glide request as in the management list: the diskCacheAll
        // helper, then the crop and rounded-corner transforms.
        androidx.activity.result.CommonHelpers.diskCacheAll(Glide.with(mContext).load(item.get("cover")))
                .transform(new ImageCropOption(), new RoundedCornerTransform()).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv_name, item.get("goods_name"));
        helper.setText(R.id.tv_guige, "售卖规格：" + item.get("sku_name"));
        helper.setText(R.id.tv_zong, item.get("total_inventory"));
        helper.setText(R.id.tv_yishou, item.get("sold_inventory"));
        helper.setText(R.id.tv_shengyu, item.get("inventory"));
        helper.setText(R.id.tv_tuiku, item.get("returned_inventory"));
    }
}
