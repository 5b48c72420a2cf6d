/*
 * Renders one order row from a string map: the order number, warehouse, creation and delivery
 * times and two goods counts, each after a fixed label prefix. storage_status chooses the status
 * text and whether the delivery time and handed-over count show. sign_status decides whether
 * tv_yisongda appears; taps on it go to the item-child click listener.
 */
package com.belsavo.hezuoshang.adapter;

import android.view.View;
import android.widget.TextView;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class QiandaoAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {
    public QiandaoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(final BaseViewHolder helper, Map<String,String> item) {
        helper.addOnClickListener(R.id.tv_yisongda);
        TextView tv_songda_shijian=helper.getView(R.id.tv_songda_shijian);
        TextView tv_yingsong=helper.getView(R.id.tv_yingsong);
        TextView tv_yijiao=helper.getView(R.id.tv_yijiao);
        TextView tv_yisongda=helper.getView(R.id.tv_yisongda);
        TextView tv_status=helper.getView(R.id.tv_status);
        helper.setText(R.id.tv_biaohao,"订单编号："+item.get("order_no"));
        helper.setText(R.id.tv_cangku,item.get("warehouse"));
        helper.setText(R.id.tv_xiadan_shijian,"下单时间："+item.get("created_time"));
        helper.setText(R.id.tv_songda_shijian,"送达时间："+item.get("storage_time"));
        helper.setText(R.id.tv_yingsong,"应送货："+item.get("deliver_goods_num"));
        helper.setText(R.id.tv_yijiao,"已交货："+item.get("take_over_num"));
        // Both storage_status and sign_status must be present in the map. A storage_status of "1"
        // hides the delivery time and handed-over count, and any other value shows them. Each
        // branch sets visibility both ways so recycled rows are reset.
        if (item.get("storage_status").equals("1")){
            tv_status.setText("待入库");
            tv_songda_shijian.setVisibility(View.GONE);
            tv_yijiao.setVisibility(View.GONE);
        }else {
            tv_status.setText("已入库");
            tv_songda_shijian.setVisibility(View.VISIBLE);
            tv_yijiao.setVisibility(View.VISIBLE);
        }
        if (item.get("sign_status").equals("1")){
            tv_yisongda.setVisibility(View.VISIBLE);
        }else {
            tv_yisongda.setVisibility(View.GONE);
        }

    }
}
