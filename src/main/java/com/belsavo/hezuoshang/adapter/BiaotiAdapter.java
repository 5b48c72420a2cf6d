/*
 * Binds a row from a map: the title text, and the cover image loaded through Glide into the iv
 * view.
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

public class BiaotiAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {

    private String type="1";

    public BiaotiAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, Map<String,String> item) {
        helper.setText(R.id.tv_name,item.get("title"));
        // The cover is cached on disk through CommonHelpers.diskCacheAll, then ImageCropOption and
        // RoundedCornerTransform run in the order given, so the corner rounding acts on the output
        // of the first transform.
        androidx.activity.result.CommonHelpers.diskCacheAll(Glide.with(mContext).load(item.get("cover"))).transform(new ImageCropOption(),new RoundedCornerTransform()).into((ImageView) helper.getView(R.id.iv));
    }
}
