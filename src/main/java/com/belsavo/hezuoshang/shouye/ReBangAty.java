/*
 * Lists hot products page by page. initData calls loadData for the current page, and
 * ResponseHandler takes the answer. A MultiCallbackListener serves both pull-to-refresh and
 * load-more on the refresh layout. page is the only request input that changes between calls, so
 * its value when loadData runs decides whether the list is replaced or extended.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.ReBangAdapter;
import com.belsavo.hezuoshang.base.BaseAty;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.annotation.LayoutId;
import app.http.HttpClient;
import app.http.RequestParams;
import app.params.ParamStore;

/**
 * 热榜：平台上的热销商品，分页加载，下拉刷新、上拉加载更多。点“上架”去创建同类商品。
 */
@LayoutId(R.layout.activity_rebang_aty)
public class ReBangAty extends BaseAty {

    public ImageView ivBack;
    public TextView tvTitle;
    public SmartRefreshLayout sma;
    public RecyclerView recy;

    public ReBangAdapter adapter;
    /**
     * The field starts at 1, so the first load replaces the list. It is public, so code outside
     * the class can reset or advance it.
     */
    public int page = 1;

    @Override
    public void initView() {
        super.initView();
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        sma = findViewById(R.id.sma);
        recy = findViewById(R.id.recy);
        tvTitle.setText("热榜");
        adapter = new ReBangAdapter(R.layout.item_rebang);
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(v -> onClick());
        // One listener object serves both the refresh and the load-more gestures.
        sma.setOnRefreshLoadMoreListener(new MultiCallbackListener(21, this));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_shangpin child reacts. position is not used, so every row opens
                // ChuangJianAty with type "0" and no product id.
                if (view.getId() == R.id.tv_shangpin) {
                    ParamStore paramStore = new ParamStore();
                    paramStore.put("type", "0");
                    openActivity(ChuangJianAty.class, paramStore);
                }
            }
        });
    }

    @Override
    public void initData(ParamStore params) {
        loadData();
    }

    /**
     * 取第 page 页，结果由 ResponseHandler 类型 18 处理：第 1 页替换列表，其后追加。
     */
    public void loadData() {
        RequestParams headers = new RequestParams();
        headers.put("token", token);
        RequestParams params = new RequestParams();
        // page is sent as an int, while page_size goes as the string "10".
        params.put("page", page);
        params.put("page_size", "10");
        HttpClient.request(context, "shop/hotList", headers, params, new ResponseHandler(18, this));
    }

    public void onClick() {
        finish();
    }
}
