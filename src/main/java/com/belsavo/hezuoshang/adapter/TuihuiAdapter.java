/*
 * Binds one return row: a horizontal nested goods list parsed from "goods", the goods count, the
 * refund amount, an optional total deposit, and status texts chosen by goods_status. Each bind
 * builds a new DaishouhuoAdapter for the inner list, so recycled rows show only their own goods.
 * tv_quhui is registered for child clicks and is visible only when goods_status is "4".
 */
package com.belsavo.hezuoshang.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Map;

public class TuihuiAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    private int type;

    public TuihuiAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder x, Map<String, String> item) {
        x.addOnClickListener(R.id.tv_quhui);

        RecyclerView recy = (RecyclerView) x.getView(R.id.recy);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy.setLayoutManager(linearLayoutManager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);

        DaishouhuoAdapter mAdapter = new DaishouhuoAdapter(R.layout.item_daishouhuo);
        recy.setAdapter(mAdapter);
        // The goods JSON is parsed into maps, and tv_yigong shows their count. For example, two
        // entries display "2".
        ArrayList<Map<String, String>> list = AppUtils.parseJsonMapList(item.get("goods"));
        mAdapter.setNewData(list);
        x.setText(R.id.tv_yigong, list.size()+"");

        TextView tv_status = x.getView(R.id.tv_status);
        TextView tv_zhuangtai = x.getView(R.id.tv_zhuangtai);
        TextView tv_yajin = x.getView(R.id.tv_yajin);
        TextView tv_quhui = x.getView(R.id.tv_quhui);
        TextView tv_shouru = x.getView(R.id.tv_shouru);

        // Concatenating with an empty string turns a missing refund_amount into the text "null".
        tv_shouru.setText(""+item.get("refund_amount"));

        // Only emptiness is tested here, so a total_deposit of "0" is still shown.
        if (AppUtils.isEmpty(item.get("total_deposit"))) {
            tv_yajin.setVisibility(View.GONE);
        } else {
            tv_yajin.setVisibility(View.VISIBLE);
            tv_yajin.setText(""+item.get("total_deposit")+"");
        }

        // goods_status must be present, because equals on null throws NullPointerException. "4" is
        // the only value that shows tv_quhui.
        String goods_status = item.get("goods_status");
        if (goods_status.equals("4")) {
            tv_status.setText("");
            tv_zhuangtai.setText("");
            tv_quhui.setVisibility(View.VISIBLE);
        } else {
            // Any value other than "4" hides tv_quhui. Statuses "2" and "3" put a fixed message in
            // tv_zhuangtai. A value outside 1 to 8 leaves tv_status and tv_zhuangtai as the last
            // bound row set them, because nothing resets them before this branch.
            tv_quhui.setVisibility(View.GONE);
            if (goods_status.equals("2")) {
                tv_status.setText("");
                tv_zhuangtai.setText("骑手已放至仓库");
            } else if (goods_status.equals("1")) {
                tv_status.setText("");
                tv_zhuangtai.setText("");
            } else if (goods_status.equals("3")) {
                tv_status.setText("");
                tv_zhuangtai.setText("商品取件成功");
            } else if (goods_status.equals("5")) {
                tv_status.setText("");
                tv_zhuangtai.setText("");
            } else if (goods_status.equals("6")) {
                tv_status.setText("");
                tv_zhuangtai.setText("");
            } else if (goods_status.equals("7")) {
                tv_status.setText("");
                tv_zhuangtai.setText("");
            } else if (goods_status.equals("8")) {
                tv_status.setText("");
                tv_zhuangtai.setText("");
            }
        }
    }
}
