/*
 * Binds a row with the order number, the expected entry time and the amount.
 */
package com.belsavo.hezuoshang.adapter;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class DaiRuZhangAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {




    public DaiRuZhangAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Map<String, String> item) {

        helper.setText(R.id.tv_dingdan,"订单："+item.get("order_no"));
        helper.setText(R.id.tv_shijian,"预计入账时间："+item.get("pre_account"));
        // The refund text "已退款" is shown as it is; any other price gets a ￥ prefix, so "25.00"
        // becomes "￥25.00". A missing price throws on equals.
        if(item.get("price").equals("已退款")){
            helper.setText(R.id.tv_jine,item.get("price"));
        }else{
            helper.setText(R.id.tv_jine,"￥"+item.get("price"));
        }


    }
}
