/*
 * Shows one status-filtered, page-by-page list of a shop's full-reduction offers and lets each
 * offer be cancelled or opened. initView reads the status from the fragment arguments and builds
 * the list and adapter. initListener then wires the cancel button, row taps and the refresh
 * layout, so it relies on initView having run first. Every onResume resets page to 1 and calls
 * loadList, which sends token, page, page_size and status to shop/getFullReductionList. List
 * replies go to a ResponseHandler tagged 14, cancel replies to one tagged 15, and refresh or
 * load-more gestures to a MultiCallbackListener tagged 18.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.QuanbuManjianAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Map;

import app.annotation.LayoutId;
import app.base.BaseFragment;
import app.http.HttpClient;
import app.params.ParamStore;
import app.http.RequestParams;

@LayoutId(R.layout.fgt_cuxiao)
public class ManjianFgt extends BaseFragment {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.sma)
    SmartRefreshLayout sma;
    /**
     * Rows are read back as Map objects by their "id" and "status" keys, so the adapter's data
     * must hold maps.
     */
    public QuanbuManjianAdapter adapter;
    /**
     * Page number that loadList sends; onResume sets it back to 1 each time the fragment returns.
     */
    public int page = 1;
    public String type = "1";

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this, rootView);

        // The arguments must be present or this throws; a missing "type" key leaves type null, and
        // loadList then sends null as status.
        type = getArguments().getString("type");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);    //设置为纵向滑动
        recy.setLayoutManager(mLayoutManager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //创建并设置Adapter
        adapter = new QuanbuManjianAdapter(R.layout.item_quanbu_manjian);
        recy.setAdapter(adapter);

    }

    @Override
    public final void initListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's own adapter parameter shadows the field, so rows are read through
                // ManjianFgt.this.adapter.
                switch (view.getId()) {
                    case R.id.tv_quxiao:
                        //取消满减
                        RequestParams params = new RequestParams();
                        RequestParams tokenParams = AdapterHelpers.putParam(params, "token", token);
                        // The cast fails if the tapped row is not a Map; the request carries only
                        // the token and that row's id.
                        tokenParams.put("id", ((Map) (ManjianFgt.this.adapter.getData().get(position))).get("id"));
                        HttpClient.request(activity,
                                "shop/cancelFullReduction",
                                params,
                                tokenParams,
                                new ResponseHandler(15, ManjianFgt.this));
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ParamStore params = new ParamStore();
                // The detail screen's "type" is the row's status value, not this fragment's type.
                params.put("type", ((Map) ManjianFgt.this.adapter.getData().get(position)).get("status"));
                params.put("id", ((Map) ManjianFgt.this.adapter.getData().get(position)).get("id"));
                openActivity(QuanbuManjianInfoAty.class, params);
            }
        });
        sma.setOnRefreshLoadMoreListener(new MultiCallbackListener(18, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Starting again from page 1 on every resume reloads the list, for example after returning
        // from the detail screen.
        page = 1;
        loadList();
    }

    public final void loadList() {
        RequestParams params = new RequestParams();
        RequestParams tokenParams = AdapterHelpers.putParam(params, "token", token);
        tokenParams.put("page", page);
        // Ten rows per request; page goes as an int while page_size goes as a string.
        tokenParams.put("page_size", "10");
        tokenParams.put("status", type);
        HttpClient.get(activity,
                "shop/getFullReductionList",
                params,
                tokenParams,
                new ResponseHandler(14, this));

    }
}
