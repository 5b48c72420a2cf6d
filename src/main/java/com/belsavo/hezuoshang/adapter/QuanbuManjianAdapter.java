/*
 * Binds rows that each hold a time range, a status and a JSON "info" list, shown in a nested
 * vertical RecyclerView through ManjianAdapter. Each bind builds a fresh layout manager and
 * ManjianAdapter, parses info with AppUtils.parseJsonMapList, copies the row's status into every
 * parsed entry's "type", then sets the data. A status of "1" also shows the button row and a
 * hongse status text; any other value hides the buttons and uses hui666.
 */
package com.belsavo.hezuoshang.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.TouchListener;
import app.util.AppUtils;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Map;

public class QuanbuManjianAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {
    private int type;

    public QuanbuManjianAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(final BaseViewHolder helper, Map<String,String> item) {
        helper.addOnClickListener(R.id.tv_quxiao);

        LinearLayout ll_anniu=helper.getView(R.id.ll_anniu);
        TextView tv_status=helper.getView(R.id.tv_status);

        RecyclerView recyclerView=helper.getView(R.id.recy);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        BaseQuickAdapter adapter=new ManjianAdapter(R.layout.item_manjian);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnTouchListener(new TouchListener(1,helper));

        // For s_time "A" and e_time "B", the text reads "A~B".
        helper.setText(R.id.tv_shijian,item.get("s_time")+"~"+item.get("e_time"));

        ArrayList<Map<String,String>> list = AppUtils.parseJsonMapList(item.get("info"));
        for (int i = 0; i < list.size(); i++) {
            // ManjianAdapter colours each child title from "type", so copying the parent status
            // here makes the nested rows follow the parent row's status.
            list.get(i).put("type", item.get("status"));
        }
        adapter.setNewData(list);

        if (item.get("status").equals("1")){
            ll_anniu.setVisibility(View.VISIBLE);
            tv_status.setText("活动中");
            AdapterHelpers.setTextColorRes(mContext, R.color.hongse, tv_status);
        }else {
            ll_anniu.setVisibility(View.GONE);
            tv_status.setText("已结束");
            AdapterHelpers.setTextColorRes(mContext, R.color.hui666, tv_status);
        }

    }
}
