/*
 * Binds an invoice-request row: the invoice kind, header, amount, order number and time, followed
 * by buttons that depend on the status. Status "1" shows 待开票 with tv_huichuan and a filled
 * tv_shenqing. Any other status shows 已完成 with tv_xiangqing and an outlined tv_shenqing.
 */
package com.belsavo.hezuoshang.adapter;

import android.view.View;
import android.widget.TextView;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class KaipiaoAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    public KaipiaoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Map<String, String> item) {
        helper.addOnClickListener(R.id.tv_huichuan);
        helper.addOnClickListener(R.id.tv_shenqing);
        helper.addOnClickListener(R.id.tv_xiangqing);
        TextView tvStatus = (TextView)helper.getView(R.id.tv_status);
        TextView tvShenqing = (TextView)helper.getView(R.id.tv_shenqing);
        TextView tvHuichuan = (TextView)helper.getView(R.id.tv_huichuan);
        TextView tvXiangqing = (TextView)helper.getView(R.id.tv_xiangqing);
        // Only invoice_type "1" reads 普通发票-电子, and any other value reads 专票-电子.
        if(item.get("invoice_type").equals("1")){
            helper.setText(R.id.tv_name,"普通发票-电子");
        }else{
            helper.setText(R.id.tv_name,"专票-电子");
        }
        helper.setText(R.id.tv_gongsi,item.get("invoice_header"));
        helper.setText(R.id.tv_jine,"￥"+item.get("final_price"));
        helper.setText(R.id.tv_bianhao,item.get("order_no"));
        helper.setText(R.id.tv_shijian,item.get("created_time"));
        // Both branches set the visibility, background and text colour of every button they touch,
        // so a reused row never keeps the other status's look.
        if(item.get("status").equals("1")){
            tvStatus.setText("待开票");
            tvXiangqing.setVisibility(View.GONE);
            tvHuichuan.setVisibility(View.VISIBLE);
            tvShenqing.setBackgroundResource(R.drawable.zhuti_jianbian_yuanjiao_30);
            AdapterHelpers.setTextColorRes(mContext, R.color.white, tvShenqing);
        }else{
            tvStatus.setText("已完成");
            tvXiangqing.setVisibility(View.VISIBLE);
            tvHuichuan.setVisibility(View.GONE);
            tvShenqing.setBackgroundResource(R.drawable.hongbian_30);
            AdapterHelpers.setTextColorRes(mContext, R.color.hongse, tvShenqing);
        }
    }
}
