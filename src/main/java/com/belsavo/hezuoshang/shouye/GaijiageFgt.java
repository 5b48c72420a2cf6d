/*
 * Shows one page of the price-change list and reloads it when the sort, search or refresh input
 * changes. initView reads the "type" argument, sets up the RecyclerView with a
 * GaijiageLiebiaoAdapter and makes the first request. loadData sends the shared state fields
 * (page, type, keyword, sortType) and the token to "shop/changePriceList" and passes the reply to
 * a ResponseHandler. The sort buttons and String events from EventBus change that state, reset
 * page to 1 and call loadData again. The fragment registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.belsavo.hezuoshang.shouye;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.annotation.LayoutId;
import app.base.BaseFragment;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.GaijiageLiebiaoAdapter;
import com.belsavo.hezuoshang.view.AlertDialogHelp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.http.HttpClient;
import app.http.RequestParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.fgt_gaijiiage)
public class GaijiageFgt extends BaseFragment {
    @BindView(R.id.tv_jiage)
    TextView tvJiage;
    @BindView(R.id.tv_xiaoliang)
    TextView tvXiaoliang;
    public GaijiageLiebiaoAdapter adapter;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.sma)
    SmartRefreshLayout sma;
    /**
     * type is replaced from the arguments in initView. page starts at 1 and is reset to 1 on each
     * filter change. sortType stays empty, and is sent as an empty sort_type, until a sort button
     * is clicked.
     */
    public String type="";
    public int page=1;
    public String sortType="";//排序：1价格 2销量
    public String keyword="";
    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        // getArguments() must be non-null here. GaijiaLieBiaoAty supplies a Bundle with "type",
        // but a GaijiageFgt created without arguments throws a NullPointerException at this line.
        type=getArguments().getString("type");
        LinearLayoutManager manager=new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(manager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter=new GaijiageLiebiaoAdapter(R.layout.item_gaijiage_liebiao);
        recy.setAdapter(adapter);
        loadData();
    }
    /**
     * Any String posted to the default EventBus arrives here on the main thread, in every
     * registered GaijiageFgt at once. With both tabs open, both lists switch to the new keyword
     * and reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(String str){
        Log.e(">>> str=",str);
        keyword=str;
        page=1;
        loadData();
    }
    @Override
    public final void initListener() {
        adapter.setOnItemChildClickListener(new BBSDataCallback() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_gaijiage:
                        // The dialog callback is built from the clicked row position, the value 1
                        // and this listener.
                        AlertDialogHelp.showPriceChangeDialog(activity, new ShopEditCallback(position, 1, this));

                        break;
                }
            }
        });
        // Pull-to-refresh and load-more both go to one MultiCallbackListener built with 12 and
        // this fragment.
        sma.setOnRefreshLoadMoreListener(new MultiCallbackListener(12, this));
    }

    public final void loadData() {
        RequestParams baseParams = new RequestParams();
        RequestParams params = AdapterHelpers.putParam(baseParams, "token", token);
        params.put("page", page);
        // page_size is sent as the string "10", while page is sent as an int.
        params.put("page_size", "10");
        params.put("type", type);
        params.put("keyword", keyword);
        params.put("sort_type", sortType);
        HttpClient.request(activity, "shop/changePriceList", baseParams, params, new ResponseHandler(8, this));
    }

    @OnClick({R.id.tv_jiage, R.id.tv_xiaoliang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_jiage:
                // Resetting page to 1 before loadData makes the new sort start from the first
                // page. The button styles are swapped after the request has been sent.
                sortType="1";page=1;
                loadData();
                tvJiage.setBackgroundResource(R.drawable.hong_yuan_30);
                tvXiaoliang.setBackgroundResource(R.drawable.huise_yuan_30);
                tvJiage.setTextColor(getResources().getColor(R.color.hongse));
                tvXiaoliang.setTextColor(getResources().getColor(R.color.hei2e2e));
                break;
            case R.id.tv_xiaoliang:
                sortType="2";
                page=1;
                loadData();
                tvXiaoliang.setBackgroundResource(R.drawable.hong_yuan_30);
                tvJiage.setBackgroundResource(R.drawable.huise_yuan_30);
                tvXiaoliang.setTextColor(getResources().getColor(R.color.hongse));
                tvJiage.setTextColor(getResources().getColor(R.color.hei2e2e));
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep delivering
        // keyword events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 列表子控件点击的监听。弹框回调拿到的是这个监听，经 outer 找回所在页面。
     */
    public abstract class BBSDataCallback implements BaseQuickAdapter.OnItemChildClickListener {
        public final GaijiageFgt outer = GaijiageFgt.this;
    }
}
