/*
 * Shows a vertical list filled from shop/help. initView binds the views, builds the list and its
 * adapter, and sends a GET whose reply goes to a NetResponseHandler tagged 15. initListener then
 * gives the adapter an AtyCallback tagged 14 for item clicks, which depends on initView having run
 * first.
 */
package com.belsavo.hezuoshang.wode;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.WentiAdapter;
import com.belsavo.hezuoshang.base.BaseAty;
import com.kongzue.baseframework.BaseActivity;

import app.http.HttpClient;
import app.annotation.LayoutId;
import app.http.RequestParams;

@LayoutId(R.layout.activity_wenti_aty)
public class WentiAty extends BaseAty {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy)
    RecyclerView recy;
    public WentiAdapter adapter;


    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        this.tvTitle.setText("帮助中心");
        BaseActivity THIS = this.context;
        LinearLayoutManager layoutManager = new LinearLayoutManager(THIS);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        this.recy.setLayoutManager(layoutManager);
        // Mode 2 is View.OVER_SCROLL_NEVER, so the list shows no overscroll effect at its ends.
        this.recy.setOverScrollMode(2);
        // initListener() sets the click callback on this adapter. The adapter must therefore exist before initListener()
        // is called, or that call throws.
        this.adapter = new WentiAdapter(R.layout.item_wenti);
        this.recy.setAdapter(this.adapter);
        RequestParams params = new RequestParams();
        // The token is added to the parameters inside the call expression, before the request is
        // sent.
        HttpClient.get(THIS, "shop/help", params, AdapterHelpers.putParam(params, "token", this.token), new NetResponseHandler(15, this));

    }

    @Override
    public final void initListener() {
        adapter.setOnClick(new AtyCallback(14,this));
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Binds the views again after the base onCreate returns, in addition to the bind done in
        // initView.
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }
}
