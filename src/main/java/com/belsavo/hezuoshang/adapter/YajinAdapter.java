/*
 * Binds one deposit record: the order number, the deposit, the goods deposit, and a status badge
 * whose background is hong_3 for status "1" and lv_3 otherwise.
 */
package com.belsavo.hezuoshang.adapter;

import android.widget.TextView;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class YajinAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public YajinAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder x, Map<String, String> item) {
        x.setText(R.id.tv_dingdan, item.get("order_no"));
        // Concatenating with an empty string shows a missing deposit or goods_deposit as the text
        // "null" instead of throwing.
        x.setText(R.id.tv_jine, "" + item.get("deposit"));
        x.setText(R.id.tv_canshu, "" + item.get("goods_deposit"));
        TextView tv_status = x.getView(R.id.tv_status);
        // status must be present, since equals on null throws NullPointerException. Every value
        // other than "1", such as "2", gets the lv_3 background.
        if (item.get("status").equals("1")) {
            tv_status.setBackgroundResource(R.drawable.hong_3);
            tv_status.setText("");
        } else {
            tv_status.setBackgroundResource(R.drawable.lv_3);
            tv_status.setText("");
        }
    }
}
