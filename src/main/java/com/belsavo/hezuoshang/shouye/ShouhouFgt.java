/*
 * A paged list of after-sale records for one type, passed in through newInstance's "type"
 * argument. The shared page counter links the pull-to-refresh and load-more callbacks with
 * loadData: refresh and onResume set it to 1, load-more increments it, and loadData posts it to
 * "shop/afterSale" along with a page size of 10, the token and the type. A response for page 1
 * replaces the adapter's data, and any later page is appended. Tapping a row opens ShouhouInfoAty
 * with that row's id. initListener registers on adapter, so it relies on initView having created
 * it.
 */
package com.belsavo.hezuoshang.shouye;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.annotation.LayoutId;
import app.base.BaseFragment;
import app.http.HttpClient;
import app.http.RequestParams;
import app.params.ParamStore;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.ShouhouAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

@LayoutId(value = R.layout.fgt_shouhou)
public class ShouhouFgt extends BaseFragment{

    /**
     * Pages are 1-based. After two load-more pulls, page is 3.
     */
    public int page = 1;
    public   ShouhouAdapter adapter;
    /**
     * Pulled from the arguments in initView. "" requests every type.
     */
    public String orderType = "";
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.sma)
    SmartRefreshLayout sma;

    /**
     * The type goes through the fragment arguments, so it is still available when the system
     * recreates the fragment.
     */
    public static ShouhouFgt newInstance(String type){
        ShouhouFgt fragment = new ShouhouFgt();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this, rootView);
        // getArguments is set only by newInstance, so creating the fragment another way leaves it
        // null here.
        orderType = getArguments().getString("type");
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(layoutManager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new ShouhouAdapter(R.layout.item_tuiku_tuihui);
        recy.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        sma.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter is advanced before the request, so loadData asks for the next page.
                // For example, after the first page it asks for page 2.
                page +=1;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadData();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ParamStore paramStore = new ParamStore();
                // This uses the fragment's adapter field explicitly because the parameter named
                // adapter shadows it. Each row is a Map carrying an "id".
                paramStore.put("id", ((Map) ShouhouFgt.this.adapter.getData().get(position)).get("id"));
                openActivity(ShouhouInfoAty.class,paramStore);
            }
        });
    }
    public void loadData() {
        RequestParams params = new RequestParams();
        RequestParams map =AdapterHelpers.putParam(params, "token", token);
        map.put("page", page);
        // The page size is fixed at 10 rows per request.
        map.put("page_size", "10");
        map.put("type", orderType);
        HttpClient.request(activity, "shop/afterSale", params, map, new HttpClient.ResponseHandler() {
            @Override
            public void onSuccess(JSONObject data) throws Exception {
                List<Map> db_list = AdapterHelpers.parseList(data, "db_list");
                // Because page 1 replaces the data, a refresh or resume never duplicates rows that
                // earlier pages appended.
                if (page==1){
                    adapter.setNewData((List) db_list);
                }else {
                    adapter.addData(db_list);
                }
                // sma can be null once the view binding is cleared, so a response arriving after
                // that does not touch it.
                if (sma!= null){
                    sma.closeHeaderOrFooter();
                }
            }

            @Override
            public void onError(int error_code, String error_message, JSONObject data) {
                if (sma!= null){
                    sma.closeHeaderOrFooter();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, for example on returning from the detail screen, the
        // list restarts from page 1 and reloads.
        page = 1;
        loadData();
    }
}
