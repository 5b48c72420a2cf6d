/*
 * Fills one row from a string map with four figures (receive_num, use_num, sales_volume, cost)
 * under a title in tv_huodong. QuanbuManjianAdapter copies its row's status into each entry's
 * "type" before handing the list in, and that value picks the title colour.
 */
package com.belsavo.hezuoshang.adapter;

import android.widget.TextView;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class ManjianAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {
    public ManjianAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(final BaseViewHolder helper, Map<String,String> item) {
        TextView textView=helper.getView(R.id.tv_huodong);
        textView.setText(item.get("title"));
        helper.setText(R.id.tv1,item.get("receive_num"));
        helper.setText(R.id.tv2,item.get("use_num"));
        helper.setText(R.id.tv3,item.get("sales_volume"));
        helper.setText(R.id.tv4,item.get("cost"));
        // A "type" of "1" colours the title hongse and anything else black; setting a colour in
        // both branches resets recycled rows.
        if (item.get("type").equals("1")){
            AdapterHelpers.setTextColorRes(mContext, R.color.hongse, textView);
        }else {
            AdapterHelpers.setTextColorRes(mContext, R.color.black, textView);
        }
    }
}
