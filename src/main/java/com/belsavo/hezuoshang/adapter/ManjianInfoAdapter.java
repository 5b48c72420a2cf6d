/*
 * Shows each row's "title" in tv_name and colours it by "status": "1" gives hongse, any other
 * value black.
 */
package com.belsavo.hezuoshang.adapter;

import android.widget.TextView;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class ManjianInfoAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {
    public ManjianInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(final BaseViewHolder helper, Map<String,String> item) {
        helper.setText(R.id.tv_name,item.get("title"));
        TextView tv_name=helper.getView(R.id.tv_name);
        // The colour is set in both branches, so a recycled view never keeps the previous row's
        // colour; a missing "status" entry makes equals throw.
        if (item.get("status").equals("1")){
            AdapterHelpers.setTextColorRes(mContext, R.color.hongse, tv_name);
        }else {
            AdapterHelpers.setTextColorRes(mContext, R.color.black, tv_name);
        }
    }

}
