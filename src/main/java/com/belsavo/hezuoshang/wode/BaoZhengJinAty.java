/*
 * Shows the margin account screen: a vertical list of margin records, an amount handed in by the
 * opening screen, and data from a config request. initView builds the list, then sends two
 * requests: the paged margin-detail request and the config request. Both requests use
 * BaoZhengJinCallback, with mode 1 for detail and mode 0 for config. The shared page field decides
 * which page loadMarginDetail asks for, so any refresh or load-more code must set page before
 * calling it.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.BaoZhengJinAdapterAdapter;
import com.belsavo.hezuoshang.base.BaseAty;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.http.RequestParams;
import app.annotation.LayoutId;
import app.http.HttpClient;

@LayoutId(R.layout.activity_bao_zheng_jin_aty)
public class BaoZhengJinAty extends BaseAty {

    /**
     * Created in initView and attached to recy before any request goes out.
     */
    public BaoZhengJinAdapterAdapter adapter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_baozhengjin)
    TextView tvBaozhengjin;
    @BindView(R.id.tv_ruzhang)
    TextView tvRuzhang;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.sma)
    SmartRefreshLayout sma;
    /**
     * 1-based page number sent with each margin-detail request; loadMarginDetail only reads it and
     * never changes it.
     */
    public int page=1;

    @Override
    public final void initView() {
        super.initView();

        // Must run before any of the bound view fields below are used, or they are still null.
        ButterKnife.bind(this);

        tvTitle.setText("保证金账户");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter=new BaoZhengJinAdapterAdapter(R.layout.item_baozhengjin);
        recy.setAdapter(adapter);


        // Sent only after recy has its layout manager and adapter.
        loadMarginDetail();

        // The config request carries no header and no token; mode 0 tells this response apart from
        // the mode 1 detail response in the shared callback type.
        HttpClient.request(context,"index/config",null,new RequestParams(),new BaoZhengJinCallback(this,0));

        // Shows the value the opening screen stored under "jine" as it is, with no formatting.
        tvRuzhang.setText(getParamStore().getString("jine"));

    }

    @Override
    public final void initListener() {
        // One listener object covers both pull-to-refresh and load-more.
        sma.setOnRefreshLoadMoreListener(new AtyCallback(2,this));
    }

    public final void loadMarginDetail() {
        String url="shop/marginDetail";
        //请求头
        RequestParams head=new RequestParams();
        // The token goes in the header, not the query parameters.
        head.put("token",token);
        //请求参数
        RequestParams params=new RequestParams();
        // Page size is fixed at 10 and sent as a string, while page is sent as an int.
        params.put("page_size","10");
        params.put("page",page);
        //请求
        BaoZhengJinCallback callback=new BaoZhengJinCallback(this,1);
        HttpClient.get(context,url,head,params,callback);
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
