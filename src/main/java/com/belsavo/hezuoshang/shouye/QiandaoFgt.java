/*
 * Shows a paged order list fetched from shop/signList and filtered by the "type" fragment
 * argument, which is kept in status and sent as the status query. initView builds the vertical
 * list and its adapter, initListener wires pull-to-refresh and row taps, and onResume resets to
 * page 1 and requests the list again on every resume. Tapping the delivered button in a row posts
 * that row's id to shop/delivered. Tapping a row opens QiandaoInfoAty with the row's id and this
 * fragment's status.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.QiandaoAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.annotation.LayoutId;
import app.base.BaseFragment;
import app.http.HttpClient;
import app.params.ParamStore;
import app.http.RequestParams;

@LayoutId(R.layout.fgt_qiandao)
public class QiandaoFgt extends BaseFragment {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.sma)
    SmartRefreshLayout sma;
    /**
     * Empty until initView copies the "type" argument into it. getArguments() must be non-null at
     * that point, or initView throws.
     */
    public String status="";
    /**
     * Page number sent with each list request. onResume sets it back to 1 before reloading.
     */
    public int page=1;
    public QiandaoAdapter adapter;
    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this, rootView);
        status = getArguments().getString("type");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new QiandaoAdapter(R.layout.item_qiandao);
        recy.setAdapter(adapter);
    }

    @Override
    public final void initListener() {
        // Needs initView to have run first, because sma and adapter are assigned there.
        sma.setOnRefreshLoadMoreListener(new MultiCallbackListener(19, this));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Mark the order as delivered
                if (view.getId() == R.id.tv_yisongda) {
                    RequestParams baseParams = new RequestParams();
                    RequestParams params = AdapterHelpers.putParam(baseParams, "token", token);
                    // QiandaoFgt.this.adapter is needed because the callback's own adapter
                    // parameter shadows the field. The row is read by its position in the
                    // adapter's current data list.
                    params.put("order_id", QiandaoFgt.this.adapter.getData().get(position).get("id"));
                    HttpClient.get(activity, "shop/delivered", baseParams, params, new ResponseHandler(17, QiandaoFgt.this));
                }
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ParamStore paramStore = new ParamStore();
            // Inside the lambda, this is the fragment, so this.adapter is the field and not the
            // shadowing lambda parameter. QiandaoInfoAty later reads this "id" to request its
            // detail.
            paramStore.put("id", this.adapter.getData().get(position).get("id"));
            paramStore.put("type", status);
            openActivity(QiandaoInfoAty.class, paramStore);
        });
    }
    public final void loadSignList(){
        RequestParams baseParams = new RequestParams();
        RequestParams params = AdapterHelpers.putParam(baseParams, "token", token);
        params.put("page", page);
        // Page size is fixed at ten rows, so page 2 asks for rows 11 to 20.
        params.put("page_size", "10");
        params.put("status", status);
        HttpClient.get(activity, "shop/signList", baseParams, params, new ResponseHandler(16, this));
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Resetting the page first means each return to this screen fetches the first page again,
        // for example after QiandaoInfoAty has marked an order delivered.
        page = 1;
        loadSignList();
    }
}
