/*
 * A fragment that lists orders filtered by one status string and loads them from the server page
 * by page. newInstance stores the status in the arguments and initView reads it back, builds a
 * vertical list and hands the status to a DingdanAdapter. initListener uses that adapter, so it
 * relies on initView having run first. Each onResume resets to page 1 and posts shop/orderList.
 * Tapping a row opens DingdanInfoAty, and the row's tv_fahuo button posts shop/delivery;
 * ResponseHandler handles both responses.
 */
package com.belsavo.hezuoshang.shouye;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.DingdanAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.annotation.LayoutId;
import app.params.ParamStore;
import app.base.BaseFragment;
import app.http.HttpClient;
import app.http.RequestParams;

import java.util.Map;

@LayoutId(R.layout.fgt_dingdan)
public class DingdanFgt extends BaseFragment {
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.sma)
    SmartRefreshLayout sma;

    public DingdanAdapter adapter;
    /**
     * Sent as the "status" filter. The first tab of DingdanMingxiAty passes an empty string here.
     */
    public String type = "";
    /**
     * Sent as the page number of each list request. onResume sets it back to 1.
     */
    public int page = 1;

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this,rootView);
        // getArguments() is null unless the fragment was built through newInstance, so creating it
        // any other way fails here.
        type = getArguments().getString("type");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new DingdanAdapter(R.layout.item_dingdan);
        adapter.setType(type);
        recy.setAdapter(adapter);
    }

    @Override
    public final void initListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_fahuo child is handled; clicks on any other child view are ignored.
                switch (view.getId()){
                    case R.id.tv_fahuo:
                        RequestParams requestParams = new RequestParams();
                        // The token goes into the first object and order_id into the one putParam
                        // returns; both objects are passed to the request.
                        RequestParams requestParams1 = AdapterHelpers.putParam(requestParams,"token",token);
                        // Each data row is a Map, and its "id" entry becomes the order_id.
                        // `position` indexes the adapter's current data.
                        requestParams1.put("order_id",((Map) DingdanFgt.this.adapter.getData().get(position)).get("id"));
                        // Code 7 marks this as the delivery response, as opposed to code 6 for the
                        // list load.
                        HttpClient.request(DingdanFgt.this.activity,"shop/delivery",requestParams,requestParams1,new ResponseHandler(7,DingdanFgt.this));
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ParamStore paramStore = new ParamStore();
                paramStore.put("type",type);
                // DingdanInfoAty reads this "id" back from its ParamStore to fetch and ship the
                // order.
                paramStore.put("id",((Map) DingdanFgt.this.adapter.getData().get(position)).get("id"));
                DingdanFgt.this.openActivity(DingdanInfoAty.class,paramStore);
            }
        });
        // A single MultiCallbackListener instance, with code 10, receives both pull-to-refresh and
        // load-more events.
        sma.setOnRefreshLoadMoreListener(new MultiCallbackListener(10,this));
    }
    public final void loadOrders(){
        RequestParams requestParams = new RequestParams();
        requestParams.put("token",token);
        RequestParams requestParams1 = new RequestParams();
        // Ten orders are requested per page.
        requestParams1.put("page_size","10");
        requestParams1.put("page",page);
        requestParams1.put("status",type);
        HttpClient.request(activity,"shop/orderList",requestParams,requestParams1,new ResponseHandler(6,this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each return to this screen, for example from the detail activity, reloads from the first
        // page instead of keeping the page reached before.
        page = 1;
        loadOrders();
    }

    public static DingdanFgt newInstance(String type){
        Bundle b = androidx.activity.result.CommonHelpers.stringArgs("type",type); // 状态
        DingdanFgt dingdanFgt = new DingdanFgt();
        dingdanFgt.setArguments(b);
        return dingdanFgt;
    }

}
