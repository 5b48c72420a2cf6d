/*
 * Binds each Sku to a list row showing its platform daily code, goods name, traceability code and
 * cover image, plus a selection icon chosen from its status.
 */
package com.belsavo.hezuoshang.adapter.sub;

import android.widget.ImageView;

import androidx.activity.result.CommonHelpers;

import app.util.RoundedCornerTransform;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.bean.Sku;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.image.ImageCropOption;

public class DayinSubAdapter extends BaseQuickAdapter<Sku, BaseViewHolder> {
    public DayinSubAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(BaseViewHolder helper, Sku item) {
        // Registers the row root and the status icon as child click targets, so the adapter's
        // item-child click listener receives taps on either one.
        helper.addOnClickListener(R.id.root);
        helper.addOnClickListener(R.id.iv_status);
        helper.setText(R.id.tv_pihao, item.getPlatform_daily_code());
        helper.setText(R.id.tv_name, item.getGoods_name());
        helper.setText(R.id.tv_code, item.getSku_traceability_code());

        // Cover is cached on disk and drawn cropped with rounded corners.
        CommonHelpers.diskCacheAll(Glide.with(mContext).load(item.getCover())).transform(new ImageCropOption(), new RoundedCornerTransform()).into((ImageView) helper.getView(R.id.iv));
        ImageView iv = helper.getView(R.id.iv_status);
        // Status 1 shows the selected icon; every other value, including the default 0, shows the
        // unselected one.
        if (item.getStatus() == 1) {
            iv.setImageResource(R.mipmap.icon_xuanze_true);
        } else {
            iv.setImageResource(R.mipmap.icon_xuanze_false);
        }
    }
}
