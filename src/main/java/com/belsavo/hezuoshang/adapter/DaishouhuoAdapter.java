/*
 * Binds a row with the cover image, cached on disk and passed through ImageCropOption then
 * RoundedCornerTransform, and the quantity.
 */
package com.belsavo.hezuoshang.adapter;

import android.widget.ImageView;

import com.belsavo.hezuoshang.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.image.ImageCropOption;

import java.util.Map;

import app.util.RoundedCornerTransform;

public class DaishouhuoAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {




    public DaishouhuoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Map<String, String> item) {
        androidx.activity.result.CommonHelpers.diskCacheAll(Glide.with(mContext).load(item.get("cover"))).transform(new ImageCropOption(),new RoundedCornerTransform()).into((ImageView) helper.getView(R.id.iv));

        // Example: num "3" shows X3; a missing num key shows Xnull, since string concatenation
        // turns null into that text.
        helper.setText(R.id.tv_shuliang,"X"+item.get("num"));

    }
}
