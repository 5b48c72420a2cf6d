/*
 * Binds one picture of an ordered image strip. It loads the pic URL with crop and rounded-corner
 * transforms, and gives the first, last and middle positions their own label text. The caller must
 * set num through setNum, because the last position is found by comparing against it.
 */
package com.belsavo.hezuoshang.adapter;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.RoundedCornerTransform;
import com.belsavo.hezuoshang.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.image.ImageCropOption;

import java.util.Map;

public class TupianAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    /**
     * Meant to hold the item count: convert treats position num - 1 as the last picture. If num is
     * left at 0, num - 1 is -1, so no position counts as last.
     */
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public TupianAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder x, Map<String, String> item) {
        // Logs each pic URL at error level with an empty tag.
        Log.e("",""+item.get("pic"));
        androidx.activity.result.CommonHelpers.diskCacheAll(Glide.with(mContext).load(item.get("pic").replaceAll("", "").
                replaceAll("", "").replaceAll("", "")))
                .transform(new ImageCropOption(), new RoundedCornerTransform()).
                into((ImageView) x.getView(R.id.iv));
        // Position 0 is tested first, so when num is 1 the only picture gets the first-position
        // label. With num set to 3, position 0 is first, 2 is last and 1 is a middle picture.
        int position = x.getPosition();
        TextView tv_biaoqian = (TextView) x.getView(R.id.tv_biaoqian);

        if (position == 0) {
            tv_biaoqian.setText("");
        } else if (position == num - 1) {
            tv_biaoqian.setText("");
        } else {
            tv_biaoqian.setText("");
        }
    }
}
