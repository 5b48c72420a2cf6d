/*
 * Binds each Good in DayinAdapter's multi-good strip to its cover image, center-cropped with
 * rounded corners, and to a quantity prefixed with X, e.g. "X3" for num 3.
 */
package com.belsavo.hezuoshang.adapter;

import android.widget.ImageView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.bean.Good;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.util.RoundedCornerTransform;

public class DayinItemsAdapter extends BaseQuickAdapter<Good, BaseViewHolder> {
    public DayinItemsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Good item) {
        // Glide loads the cover asynchronously into the recycled ImageView, and the new request
        // replaces any earlier one for that view.
        Glide.with(mContext)
                .load(item.getCover())
                .transform(new CenterCrop(), new RoundedCornerTransform())
                .into((ImageView) helper.getView(R.id.iv));

        helper.setText(R.id.tv_shuliang,"X"+item.getNum());
    }
}
