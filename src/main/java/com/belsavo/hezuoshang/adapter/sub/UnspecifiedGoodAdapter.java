/*
 * Binds each item map to a row, loading its "cover" entry as a cropped, rounded, disk-cached image
 * and showing its "title" entry as the name.
 */
package com.belsavo.hezuoshang.adapter.sub;

import android.widget.ImageView;

import androidx.activity.result.CommonHelpers;

import app.util.RoundedCornerTransform;

import com.belsavo.hezuoshang.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

import app.image.ImageCropOption;

public class UnspecifiedGoodAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    public UnspecifiedGoodAdapter() {
        super(R.layout.item_unspecified_good);
    }

    @Override
    public void convert(BaseViewHolder helper, Map<String, String> item) {
        CommonHelpers.diskCacheAll(Glide.with(mContext).load(item.get("cover")))
                .transform(new ImageCropOption(), new RoundedCornerTransform())
                .into((ImageView) helper.getView(R.id.iv));
        // A map without a "title" key yields null, which is passed to setText as is.
        helper.setText(R.id.name, item.get("title"));
    }
}
