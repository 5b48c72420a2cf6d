/*
 * Shows a paged list of promotion records for one status and lets the user change a price, cancel
 * a promotion or open its details. initView binds the views, takes the status from the "type"
 * argument, installs a vertical list with a QuanbuCuxiaoAdapter and requests the first page
 * through loadPromotionRecords. initListener then hooks item clicks, child clicks and the
 * refresh/load-more listener; it uses the adapter created in initView, so initView must have run
 * first.
 */
package com.belsavo.hezuoshang.shouye;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.QuanbuCuxiaoAdapter;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.view.AlertDialogHelp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.http.RequestParams;
import app.params.ParamStore;
import app.base.BaseFragment;
import app.annotation.LayoutId;
import app.http.HttpClient;

import java.util.Map;

@LayoutId(R.layout.fgt_cuxiao)
public class CuxiaoFgt extends BaseFragment {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.sma)
    SmartRefreshLayout sma;
    public QuanbuCuxiaoAdapter adapter;
    /**
     * Default status, replaced in initView by the "type" argument; Bundle.getString gives null
     * when that key is absent.
     */
    public String status="1";
    /**
     * Sent as the page number by loadPromotionRecords; nothing in this class changes it.
     */
    public int page=1;
    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this, rootView);
        // getArguments is dereferenced directly, so the fragment must be created with an arguments
        // Bundle.
        Bundle arguments = getArguments();
        status = arguments.getString("type");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        recy.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        adapter = new QuanbuCuxiaoAdapter(R.layout.item_quanbu_cuxiao);
        recy.setAdapter(adapter);
        loadPromotionRecords();
    }

    @Override
    public final void initListener() {
        adapter.setOnItemChildClickListener(new BBSDataCallback() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Inside this method this is the anonymous listener, not the fragment; the dialog
                // callback and the response handler receive it and reach the page through outer.
                if (view.getId() == R.id.tv_xiugai) {
                    AlertDialogHelp.showPriceChangeDialog(activity, new ShopEditCallback(position, 0, this));
                }else if (view.getId() == R.id.tv_quxiao) {
                    RequestParams params = new RequestParams();
                    RequestParams tokenParams = AdapterHelpers.putParam(params,"token",token);
                    // The parameter named adapter shadows the field, so each row Map is read
                    // through CuxiaoFgt.this.adapter; its "id" is what cancelPromotion receives.
                    tokenParams.put("id",  ((Map) CuxiaoFgt.this.adapter.getData().get(position)).get("id"));
                    HttpClient.request(activity,"shop/cancelPromotion",params,tokenParams,new ResponseHandler(4, this));
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ParamStore params=new ParamStore();
                // The row's "status" is passed on under the key "type".
                params.put("type",  ((Map) CuxiaoFgt.this.adapter.getData().get(position)).get("status"));
                params.put("id",  ((Map) CuxiaoFgt.this.adapter.getData().get(position)).get("id"));
                openActivity(QuanbuCuxiaoInfoAty.class,params);
            }
        });
        sma.setOnRefreshLoadMoreListener(new MultiCallbackListener(8, this));
    }
    public final void loadPromotionRecords(){
        RequestParams params = new RequestParams();
        RequestParams tokenParams = AdapterHelpers.putParam(params,"token",token);
        tokenParams.put("page",page);
        // Ten records per request; page goes as a number while page size and status go as strings.
        tokenParams.put("page_size","10");
        tokenParams.put("status",status);
        HttpClient.request(activity,"shop/getPromotionRecord",params,tokenParams,new ResponseHandler(2, this));
    }


    /**
     * 列表子控件点击的监听。弹框回调拿到的是这个监听，经 outer 找回所在页面。
     */
    public abstract class BBSDataCallback implements BaseQuickAdapter.OnItemChildClickListener {
        public final CuxiaoFgt outer = CuxiaoFgt.this;
    }
}
