/*
 * Shows each row's name and name_price and styles the row by "flag": "0" gives the hui_yuan_10
 * background with black text, and "1" gives the hongbian_10 background with hongse text.
 */
package com.belsavo.hezuoshang.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

//商品信息适配器 规格
public class ShangpinInfoGuigeAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {
    public ShangpinInfoGuigeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(final BaseViewHolder helper, Map<String,String> item) {
        helper.setText(R.id.tv_jin,item.get("name"));
        helper.setText(R.id.tv_danjia,item.get("name_price"));
        LinearLayout ll_guige=helper.getView(R.id.ll);
        TextView tv_jin= helper.getView(R.id.tv_jin);
        TextView tv_danjia= helper.getView(R.id.tv_danjia);
        // Any other flag value changes neither the background nor the colours, so the row keeps
        // whatever its recycled views last displayed; the flag key must be present for equals to
        // run.
        if (item.get("flag").equals("0")){
            ll_guige.setBackgroundResource(R.drawable.hui_yuan_10);
            AdapterHelpers.setTextColorRes(mContext, R.color.black,tv_jin);
            AdapterHelpers.setTextColorRes(mContext, R.color.black,tv_danjia);
        }else if (item.get("flag").equals("1")){
            ll_guige.setBackgroundResource(R.drawable.hongbian_10);
            AdapterHelpers.setTextColorRes(mContext, R.color.hongse,tv_jin);
            AdapterHelpers.setTextColorRes(mContext, R.color.hongse,tv_danjia);
        }
    }
}
