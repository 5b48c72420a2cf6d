/*
 * Shows a stock list fetched page by page from "shop/getStockList", filtered by the "type"
 * argument, a search keyword and an optional sort. The two sort buttons and a String event from
 * EventHub each rewrite the shared fields page, sort or keyword and then call loadList, which
 * reads them all to build the request. initView must run before initListener, because it creates
 * the adapter that the listener attaches to. The fragment registers with EventHub in initView and
 * unregisters in onDestroy.
 */
package com.belsavo.hezuoshang.shouye;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.KucunLiebiaoAdapter;
import com.belsavo.hezuoshang.view.AlertDialogHelp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

import app.annotation.LayoutId;
import app.base.BaseFragment;

@LayoutId(R.layout.fgt_kucun)
public class KuCunFgt extends BaseFragment {
    @BindView(R.id.recy)
    RecyclerView    recy;
    @BindView(R.id.sma)
    SmartRefreshLayout       sma;
    @BindView(R.id.tv_buzu)
    TextView        tvBuzu;
    @BindView(R.id.tv_piandi)
    TextView        tvPiandi;
    public KucunLiebiaoAdapter adapter;
    public String               type    = "";
    public int                  page    = 1;
    public String               sort    = "";
    public String               keyword = "";

    // Tapping the active sort button again clears the sort
    @OnClick({R.id.tv_buzu, R.id.tv_piandi})
    public void onClick(View v) {
        // The two buttons act as a three-state toggle over sort: "" for none, "1" for tv_buzu and
        // "2" for tv_piandi. For example, with sort "" a tap on tv_buzu gives "1" and paints it
        // red. A tap on tv_piandi then gives "2", paints tv_piandi red and turns tv_buzu grey.
        switch (v.getId()) {
            case R.id.tv_buzu:
                if (!sort.equals("1")) {
                    sort = "1";
                    tvBuzu.setBackgroundResource(R.drawable.hong_yuan_30);
                    tvPiandi.setBackgroundResource(R.drawable.huise_yuan_30);
                    tvBuzu.setTextColor(getResources().getColor(R.color.hongse));
                    tvPiandi.setTextColor(getResources().getColor(
                            R.color.hei2e2e));
                } else {
                    sort = "";
                    tvBuzu.setBackgroundResource(R.drawable.huise_yuan_30);
                    tvBuzu.setTextColor(getResources()
                            .getColor(R.color.hei2e2e));
                }
                // Every sort change resets to page 1, so the next request asks for the first page
                // under the new sort.
                page = 1;
                loadList();
                break;
            case R.id.tv_piandi:
                if (!sort.equals("2")) {
                    sort = "2";
                    tvPiandi.setBackgroundResource(R.drawable.hong_yuan_30);
                    tvBuzu.setBackgroundResource(R.drawable.huise_yuan_30);
                    tvPiandi.setTextColor(getResources().getColor(R.color.hongse));
                    tvBuzu.setTextColor(getResources().getColor(
                            R.color.hei2e2e));
                } else {
                    sort = "";
                    tvPiandi.setBackgroundResource(R.drawable.huise_yuan_30);
                    tvPiandi.setTextColor(getResources()
                            .getColor(R.color.hei2e2e));
                }
                page = 1;
                loadList();
                break;
        }
    }

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this, rootView);
        events.EventHub.getDefault().register(this);
        // Requires arguments that hold "type"; if getArguments() returns null, this line throws.
        // KucunGuanliAty supplies "1" or "2", and loadList sends that value as status.
        type = getArguments().getString("type");
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new KucunLiebiaoAdapter(R.layout.item_kucun_liebiao);
        adapter.setType(1);
        recy.setAdapter(adapter);
        // The first request goes out as soon as the view is built, with page 1, an empty keyword
        // and no sort.
        loadList();
    }

    /**
     * Any String posted through EventHub is taken as the search keyword, and the list is reset to
     * page 1 and reloaded. Each KuCunFgt instance registers on its own, so every live tab that
     * receives the event filters by the same keyword.
     */
    @events.EventSubscriber(threadMode = ThreadMode.MAIN)
    public void getData(String str) {
        Log.e(">>> str=", str);
        keyword = str;
        page = 1;
        loadList();
    }

    @Override
    public final void initListener() {
        adapter.setOnItemChildClickListener(new BBSDataCallback
                () {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view,
                                         int position) {
                switch (view.getId()) {
                    case R.id.tv_gaikucun:
                        // KuCunFgt.this is needed because the parameter named adapter hides the
                        // field. The row at position is passed as a raw Map to the stock-change
                        // dialog. Here this is the BBSDataCallback, which is handed to
                        // ShopEditCallback together with position and 2.
                        AlertDialogHelp.showStockChangeDialog(activity, (Map) KuCunFgt.this.adapter.getData().get
                                (position), new ShopEditCallback(position, 2, this));
                        break;
                }
            }
        });
        sma.setOnRefreshLoadMoreListener(new
                MultiCallbackListener(17, this));
    }

    /**
     * Builds the request from the current field values, so callers must set page, sort and keyword
     * before calling it. page_size is fixed at "10", and status carries the tab's type. The token
     * is added through AdapterHelpers.putParam. Both tokenParams and the returned params go to
     * HttpClient.request, and the response is handled by ResponseHandler 12.
     */
    public final void loadList() {
        app.http.RequestParams tokenParams = new app.http.RequestParams();
        app.http.RequestParams params = AdapterHelpers.putParam(tokenParams, "token", token);
        params.put("page", page);
        params.put("page_size", "10");
        params.put("keyword", keyword);
        params.put("status", type);
        params.put("sort", sort);
        app.http.HttpClient.request(activity, "shop/getStockList", tokenParams, params, new ResponseHandler(12, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the hub could go on delivering
        // keyword events to a destroyed fragment.
        events.EventHub.getDefault().unregister(this);
    }

    /**
     * 列表子控件点击的监听。弹框回调拿到的是这个监听，经 outer 找回所在页面。
     */
    public abstract class BBSDataCallback implements BaseQuickAdapter.OnItemChildClickListener {
        public final KuCunFgt outer = KuCunFgt.this;
    }
}
