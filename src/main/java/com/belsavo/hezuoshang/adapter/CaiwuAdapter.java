/*
 * Binds one billing row: the date and price text, then styles the amount, the caption and the
 * status badge by whether the entry is posted.
 */
package com.belsavo.hezuoshang.adapter;

import android.widget.TextView;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class CaiwuAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {




    public CaiwuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Map<String, String> item) {

        helper.setText(R.id.tv_shijian,item.get("date"));
        TextView tv_jine=helper.getView(R.id.tv_jine);
        TextView tv_status=helper.getView(R.id.tv_status);
        // is_entry must be present. "1" selects the posted style (black amount, green status text
        // and border) and anything else selects the pending style in red; a null value throws on
        // equals.
        String is_entry=item.get("is_entry");

        tv_jine.setText(item.get("price"));

        if (is_entry.equals("1")){
            AdapterHelpers.setTextColorRes(mContext,R.color.black,tv_jine);
            helper.setText(R.id.tv_wenan,"全部账单已入账");
            tv_status.setText("已入账");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.lvse));
            // Both branches set every styled property, so a recycled row never keeps colours or a
            // background from its previous item.
            tv_status.setBackgroundResource(R.drawable.lvbian_6);
        }else{
            AdapterHelpers.setTextColorRes(mContext,R.color.hongse,tv_jine);
            helper.setText(R.id.tv_wenan,"用户确认收货后入账");
            tv_status.setText("待入账");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.hongse));
            tv_status.setBackgroundResource(R.drawable.hongbian_6);
        }

    }
}
