/*
 * Shows one full-reduction activity. initData sets the status text and cancel bar from the passed
 * type, then requests the detail by id. A tap on a tier in the horizontal list marks that tier
 * selected and fills the four figures below from the tier's own map, with no new request. The
 * cancel button sends a second request with the id read again from the screen's ParamStore.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.ManjianInfoAdapter;
import com.belsavo.hezuoshang.base.BaseAty;

import java.util.List;
import java.util.Map;

import app.annotation.LayoutId;
import app.http.HttpClient;
import app.http.RequestParams;
import app.params.ParamStore;

/**
 * 满减活动详情：上方是各档满减条件，点一档在下方显示它的领取数、使用数、销量和成本；
 * 进行中的活动（type 为 "1"）可以取消。应答由 QuanbuManjianInfoCallback 处理（0 详情，1 取消）。
 */
@LayoutId(R.layout.activity_quanbu_manjian_info_aty)
public class QuanbuManjianInfoAty extends BaseAty {

    public ImageView ivBack;
    public TextView tvTitle;
    public TextView tvStatus;
    public TextView tvKaishiShijian;
    public RecyclerView recy;
    public TextView tv1;
    public TextView tv2;
    public TextView tv3;
    public TextView tv4;
    public LinearLayout llQuxiao;
    public TextView tvQuxiao;

    /**
     * Its rows are maps whose "status" is set to "1" for the tapped tier and to "2" for all the
     * others.
     */
    public ManjianInfoAdapter adapter;

    @Override
    public void initView() {
        super.initView();
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvStatus = findViewById(R.id.tv_status);
        tvKaishiShijian = findViewById(R.id.tv_kaishi_shijian);
        recy = findViewById(R.id.recy);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        llQuxiao = findViewById(R.id.ll_quxiao);
        tvQuxiao = findViewById(R.id.tv_quxiao);
        tvTitle.setText("满减详情");
        adapter = new ManjianInfoAdapter(R.layout.item_manjian_info);
        // A horizontal layout keeps the tiers in one scrolling row.
        recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recy.setAdapter(adapter);
    }

    @Override
    public void initData(ParamStore params) {
        // 只有进行中的活动能取消
        if ("1".equals(params.getString("type"))) {
            tvStatus.setText("进行中");
            llQuxiao.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setText("已结束");
            llQuxiao.setVisibility(View.GONE);
        }
        // The token goes in the headers and the id in the body. The cancel request below uses the
        // same split.
        RequestParams headers = new RequestParams();
        headers.put("token", token);
        RequestParams body = new RequestParams();
        body.put("id", params.getString("id"));
        HttpClient.request(context, "shop/getFullReductionDetail", headers, body, new QuanbuManjianInfoCallback(this, 0));
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new QuanbuManjianInfoClickListener(this, 0));
        tvQuxiao.setOnClickListener(new QuanbuManjianInfoClickListener(this, 1));
        // Every row is reset to "2" before the tapped row becomes "1", so exactly one tier is
        // selected. With tiers A, B and C and a tap on B, the statuses end as 2, 1, 2.
        adapter.setOnItemClickListener((a, view, position) -> {
            List<Map<String, String>> data = adapter.getData();
            for (Map<String, String> item : data) {
                item.put("status", "2");
            }
            data.get(position).put("status", "1");
            fillDetail(this, data.get(position));
            // The whole list is redrawn because the previous selection could be on any row.
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * 在下方显示一档满减条件的统计。
     */
    public static void fillDetail(QuanbuManjianInfoAty aty, Map item) {
        aty.tv1.setText((String) item.get("receive_num"));
        aty.tv2.setText((String) item.get("use_num"));
        aty.tv3.setText((String) item.get("sales_volume"));
        aty.tv4.setText((String) item.get("cost"));
    }

    public void onClick(View view) {
        // This handles both the back and cancel views through QuanbuManjianInfoClickListener. Any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_quxiao:
                RequestParams headers = new RequestParams();
                headers.put("token", token);
                RequestParams body = new RequestParams();
                // The id comes from the ParamStore the screen was opened with, the same one
                // initData read.
                body.put("id", getParamStore().getString("id"));
                HttpClient.request(context, "shop/cancelFullReduction", headers, body, new QuanbuManjianInfoCallback(this, 1));
                break;
        }
    }
}
