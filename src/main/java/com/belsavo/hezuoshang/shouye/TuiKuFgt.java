/*
 * Shows one status filter of a paged list of returned goods, and lets a row's button ask for the
 * goods to be taken back. The status comes from the "type" argument that newInstance sets. Each
 * resume resets to page 1 and calls loadReturnList, and refresh and load-more go to a separate
 * listener. TuiKuTuiHuiAty creates one instance each for an empty status and for "4" and "5".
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
import com.belsavo.hezuoshang.adapter.TuihuiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.annotation.LayoutId;
import app.base.BaseFragment;
import app.http.HttpClient;
import app.http.RequestParams;

import java.util.ArrayList;
import java.util.Map;

@LayoutId(R.layout.fgt_tuiku)
public class TuiKuFgt extends BaseFragment {
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.sma)
    SmartRefreshLayout sma;
    /**
     * Rows are Maps, and the button handler reads the id of the tapped row.
     */
    public TuihuiAdapter adapter;
    /**
     * Sent as status in the list request; the first tab of TuiKuTuiHuiAty passes an empty value
     * here.
     */
    public String status = "";
    public int page = 1;

    /**
     * Use this factory rather than the constructor, because initView reads "type" from the
     * arguments and fails when none are set.
     */
    public static TuiKuFgt newInstance(String type) {
        Bundle args = androidx.activity.result.CommonHelpers.stringArgs("type", type);
        TuiKuFgt fragment = new TuiKuFgt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this, rootView);
        status = getArguments().getString("type");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(layoutManager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new TuihuiAdapter(R.layout.item_tuiku_tuihui);
        recy.setAdapter(adapter);
        ArrayList<Map<String, String>> data = new ArrayList<>();
    }

    @Override
    public final void initListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_quhui button sends a request; taps on other child views are ignored.
                if (view.getId() == R.id.tv_quhui){
                    RequestParams headParam = new RequestParams();
                    RequestParams p = AdapterHelpers.putParam(headParam, "token", token);
                    p.put("id", ((Map) TuiKuFgt.this.adapter.getData().get(position)).get("id"));
                    // Posts to shop/takeBack with the token in the header and the tapped row's id
                    // in the body.
                    HttpClient.request(activity, "shop/takeBack", headParam, p, new ResponseHandler(23, TuiKuFgt.this));
                }
            }
        });
        sma.setOnRefreshLoadMoreListener(new PageChangeListener(this, 0));
    }

    public final void loadReturnList() {
        BaseActivity activity = this.activity;
        RequestParams headParam = new RequestParams();
        RequestParams params = AdapterHelpers.putParam(headParam, "token", token);
        // Pages hold 10 items, and page is read from the field at the moment of the call.
        params.put("page", page);
        params.put("page_size", "10");
        params.put("status", status);
        HttpClient.request(activity, "shop/returnList", headParam, params, new ResponseHandler(22, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Starting over at page 1 on every resume rebuilds the list instead of extending it.
        page = 1;
        loadReturnList();
    }
}
