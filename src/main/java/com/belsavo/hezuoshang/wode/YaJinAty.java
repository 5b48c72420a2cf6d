/*
 * Shows the deposit account screen: a title, an amount, and a paged detail list inside a
 * SmartRefreshLayout. initView() binds the views, sets up a vertical list backed by YajinAdapter,
 * requests the first page of details, and fills the amount from the param store. The amount is
 * read under key "jine", so it is whatever value the opening screen passed. initListener() hands
 * refresh and load-more events to an AtyCallback. The results of each request go to a
 * NetResponseHandler built with 6 and this activity.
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

import app.annotation.LayoutId;
import app.http.HttpClient;
import app.http.RequestParams;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.YajinAdapter;
import com.belsavo.hezuoshang.base.BaseAty;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 物资押金账户
 * 查看押金明细
 */

@LayoutId(R.layout.activity_ya_jin_aty)
public class YaJinAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题文字
    @BindView(R.id.tv_jine)
    TextView tvJine;//金额
    @BindView(R.id.recy)
    RecyclerView recy;//明细列表
    @BindView(R.id.sma)
    SmartRefreshLayout sma;//列表刷新
    /**
     * Created in initView() before loadDetails() runs, so the adapter exists by the time the
     * request is sent.
     */
    public YajinAdapter adapter;//押金明细适配器


    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        //标题文字初始化
        tvTitle.setText("物资押金账户");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(mLayoutManager);
        //滑至顶部或底部时不显示波纹
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new YajinAdapter(R.layout.item_yajin);
        recy.setAdapter(adapter);
        // The request is sent before the amount text is set. The two are independent, so their
        // order does not affect what is requested.
        loadDetails();

        //压金数
        tvJine.setText(getParamStore().getString("jine"));
    }

    //加载押金明细数据
    public int page=1;//初始化
    /**
     * Sends the token in the header and page_size 10 with the current value of page. For example,
     * with page 1 it asks for the first ten entries. The request reads page at call time, so
     * whatever value the field holds then is the page requested.
     */
    public final void loadDetails(){
        RequestParams header = new RequestParams();
        header.put("token", token);
        RequestParams params = new RequestParams();
        params.put("page_size", "10");
        params.put("page",page);
        //服务器请求获取押金列表网络请求handle
        NetResponseHandler params_page = new NetResponseHandler(6, this);
        HttpClient.get(context, "shop/depositDetail", header, params, params_page);
    }

    /**
     * One callback object built with 16 and this activity receives both refresh and load-more
     * events from the layout.
     */
    @Override
    public final void initListener() {
        //列表刷新请求
        sma.setOnRefreshLoadMoreListener(new AtyCallback(16,this));
    }

    @OnClick({R.id.iv_back})
    public void onClick(){
        finish();
    }

}
