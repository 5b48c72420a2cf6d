/*
 * Binds one money row from a string map: order number, a time label, and the amount prefixed with
 * ￥.
 */
package com.belsavo.hezuoshang.adapter;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class BaoZhengJinAdapterAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {




    public BaoZhengJinAdapterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Map<String, String> item) {

        helper.setText(R.id.tv_dingdan,"订单："+item.get("order_no"));

        // A type of "1" labels the time as an entry time and any other value labels it as a
        // withdrawal time; the amount line is the same either way. A missing type key makes equals
        // throw a NullPointerException.
        if(item.get("type").equals("1")){
            helper.setText(R.id.tv_shijian,"入账时间："+item.get("created_time"));
            helper.setText(R.id.tv_jine,"￥"+item.get("money"));
        }else{
            helper.setText(R.id.tv_shijian,"取出时间："+item.get("created_time"));
            helper.setText(R.id.tv_jine,"￥"+item.get("money"));
        }

    }
}
