/*
 * Binds one after-sales order row from a string map: a horizontal nested list of the order's
 * goods, the goods count, the warehouse, the order number, the refund amount, an optional deposit,
 * and views that depend on the status. Each call to convert builds a new DaishouhuoAdapter for the
 * row's inner RecyclerView. Because of that, a recycled row never keeps an older row's goods. Taps
 * on tv_quhui are registered as child clicks, so they reach whatever item-child click listener is
 * set on this adapter.
 */
package com.belsavo.hezuoshang.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Map;

public class ShouhouAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    private int type;

    public ShouhouAdapter(int layoutResId) {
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
        // The order_goods JSON is parsed into a list of maps, and tv_yigong shows that list's
        // size. For example, three goods entries display "3".
        ArrayList<Map<String, String>> list = AppUtils.parseJsonMapList(item.get("order_goods"));
        mAdapter.setNewData(list);
        x.setText(R.id.tv_yigong, list.size()+"");

        // String concatenation means a missing key shows the text "null" instead of throwing.
        x.setText(R.id.tv_cangku, "" + item.get("warehouse_name"));
        x.setText(R.id.tv_no, "" + item.get("order_no"));

        TextView tv_status = x.getView(R.id.tv_status);
        TextView tv_zhuangtai = x.getView(R.id.tv_zhuangtai);
        TextView tv_yajin = x.getView(R.id.tv_yajin);
        TextView tv_quhui = x.getView(R.id.tv_quhui);
        TextView tv_shouru = x.getView(R.id.tv_shouru);
        LinearLayout ll_reason = x.getView(R.id.ll_reason);

        tv_shouru.setText(""+item.get("refund_amount"));

        // The check compares text, not numbers: a deposit of exactly "0" hides the view, but
        // "0.00" would still be shown.
        if (AppUtils.isEmpty(item.get("deposit")) || item.get("deposit").equals("0")) {
            tv_yajin.setVisibility(View.GONE);
        } else {
            tv_yajin.setVisibility(View.VISIBLE);
            tv_yajin.setText(""+item.get("deposit")+"");
        }

        // These three views are reset on every bind because view holders are recycled. Without the
        // reset, a previous row's colour, text or visible tv_quhui would carry over. In this
        // adapter tv_quhui ends up hidden for every status.
        tv_zhuangtai.setTextColor(mContext.getResources().getColor(R.color.hongse));
        tv_zhuangtai.setText("");
        tv_quhui.setVisibility(View.GONE);
        // The status key must be present, since calling equals on a null value throws
        // NullPointerException. A value outside 1 to 4 leaves tv_status and ll_reason as the last
        // bound row set them.
        String status = item.get("status");
        if (status.equals("1")) {
            tv_status.setText("");
            ll_reason.setVisibility(View.GONE);
        } else if (status.equals("2")) {
            tv_status.setText("");
            ll_reason.setVisibility(View.GONE);
        } else if (status.equals("3")) {
            tv_status.setText("");
            // Only status "3" copies the refund amount into tv_zhuangtai and shows the reason
            // layout.
            tv_zhuangtai.setText(""+item.get("refund_amount"));
            ll_reason.setVisibility(View.VISIBLE);
        } else if (status.equals("4")) {
            tv_status.setText("");
            ll_reason.setVisibility(View.GONE);
        }
    }
}
