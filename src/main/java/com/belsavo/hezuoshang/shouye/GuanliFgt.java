/*
 * Shows one status list of products in a RecyclerView, with the status taken from the "type"
 * argument set by newInstance. loadData requests a page of 10 items from "shop/goodsManage" using
 * page and status, with GuanliFgtCallback handling the reply. Item and child clicks first store
 * the row index in position, then open a screen or a dialog; GuanliAty reads position and resets
 * page from outside. Each page registers for GoodsStatusEvent and reloads from page 1 only when
 * the event code matches its own status.
 */
package com.belsavo.hezuoshang.shouye;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.GuanliAdapter;
import com.belsavo.hezuoshang.view.AlertDialogHelp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import config.ConfigHolder;
import event.GoodsStatusEvent;
import app.base.BaseFragment;
import app.annotation.LayoutId;
import app.http.HttpClient;
import app.params.ParamStore;
import app.http.RequestParams;
import app.traffic.MultiTask;

@LayoutId(R.layout.fgt_guanli)
public class GuanliFgt extends BaseFragment {
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.sma)
    SmartRefreshLayout sma;
    /**
     * One of "1" to "4"; it is sent to the server, decides whether delete is shown and is compared
     * with GoodsStatusEvent codes.
     */
    public String status;
    public GuanliAdapter adapter;
    /**
     * One-based page number sent by loadData; every reload path sets it back to 1 first.
     */
    public int page = 1;
    /**
     * Adapter index of the row last clicked by either listener, read by GuanliAty when a
     * GoodsModifiedEvent arrives.
     */
    public int position = 0;

    @Override
    public final void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        // Binds against rootView, since recy and sma are null until this call.
        ButterKnife.bind(this, rootView);
        // getArguments is set only by newInstance, so the fragment must be created through it.
        status = getArguments().getString("type");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new GuanliAdapter(R.layout.item_guanli);
        // Only the status "3" page shows the delete control handled by the iv_delete branch.
        if (status.equals("3")) {
            adapter.setShowDelete(true);
        } else {
            adapter.setShowDelete(false);
        }
        recy.setAdapter(adapter);
        // The first page loads as soon as the view is built.
        loadData();
    }

    @Override
    public final void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before opening the detail screen so a later modification event can locate
                // this row.
                GuanliFgt.this.position = position;
                ParamStore paramStore = new ParamStore();
                // The detail screen gets the row's new_status as type and its goods_id as id.
                paramStore.put("type", ((Map) GuanliFgt.this.adapter.getData().get(position)).get("new_status"));
                paramStore.put("id", ((Map) GuanliFgt.this.adapter.getData().get(position)).get("goods_id"));
                MultiCallbackListener listener = new MultiCallbackListener(3, GuanliFgt.this);
                BaseActivity baseActivity = GuanliFgt.this.activity;
                // activity is null when the fragment is detached; nothing opens then.
                if (baseActivity != null) {
                    baseActivity.openActivity(ShangpinInfoAty.class, paramStore, listener);
                }
            }
        });
        adapter.setOnItemChildClickListener(new SkuItemListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GuanliFgt.this.position = position;
                Map item = (Map) GuanliFgt.this.adapter.getData().get(position);
                // Branches are chosen by child view id; ids not listed here do nothing.
                if (view.getId() == R.id.tv_gaijiage) {
                    ParamStore paramStore = new ParamStore();
                    paramStore.put("id", ((Map) GuanliFgt.this.adapter.getData().get(position)).get("id"));
                    paramStore.put("goods_id", ((Map) GuanliFgt.this.adapter.getData().get(position)).get("goods_id"));
                    paramStore.put("class_sub_id", ((Map) GuanliFgt.this.adapter.getData().get(position)).get("t_c_id"));
                    GuanliFgt.this.openActivity(GaiJiaGeAty.class, paramStore);
                } else if (view.getId() == R.id.tv_bianji) {
                    Log.d("track chuanjian", "from binaji");

                    ParamStore paramStore = new ParamStore();
                    // Type "1" opens the same screen that GuanliAty opens with type "0", here with
                    // the row's goods_id.
                    paramStore.put("type", "1");
                    paramStore.put("id", ((Map) GuanliFgt.this.adapter.getData().get(position)).get("goods_id"));
                    ConfigHolder configHolder = new ConfigHolder();
                    BaseActivity baseActivity = GuanliFgt.this.activity;
                    if (baseActivity != null) {
                        baseActivity.openActivity(ChuangJianAty.class, paramStore, configHolder);
                    }
                } else if (view.getId() == R.id.tv_xiajia) {
                    // Unlike the edit branch, this passes the row's id, not goods_id, to MultiTask
                    // along with "2"; the list branch below differs only in "1" and the prompt.
                    String spuId = (String) ((Map) GuanliFgt.this.adapter.getData().get(position)).get("id");
                    AlertDialogHelp.showCommonDialog(GuanliFgt.this.activity, "温馨提示", "确定下架该商品？", new MultiTask(GuanliFgt.this,"2",spuId,3));
                } else if (view.getId() == R.id.tv_shangjia) {
                    String spuId = (String) ((Map) GuanliFgt.this.adapter.getData().get(position)).get("id");
                    AlertDialogHelp.showCommonDialog(GuanliFgt.this.activity, "温馨提示", "确定上架该商品？", new MultiTask(GuanliFgt.this,"1",spuId,3));
                }else if ((view.getId() == R.id.tv_gailucun)) {
                    // The stock dialog gets the whole row map and a GuanliSkuActionListener
                    // holding this SkuItemListener and the row index; delete below uses the same
                    // listener type.
                    AlertDialogHelp.showStockChangeDialog(GuanliFgt.this.activity, item, new GuanliSkuActionListener(this, position));
                } else if ((view.getId() == R.id.iv_delete)) {
                    AlertDialogHelp.showCommonDialog(GuanliFgt.this.activity, "温馨提示", "确认删除此商品？", new GuanliSkuActionListener(this, position));
                }
            }
        });
        // One listener object handles both pull-to-refresh and load-more.
        sma.setOnRefreshLoadMoreListener(new MultiCallbackListener(13,this));
    }

    public static GuanliFgt newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        GuanliFgt fgt = new GuanliFgt();
        fgt.setArguments(args);
        return fgt;
    }

    public final void loadData() {
        RequestParams headerParams = new RequestParams();
        headerParams.put("token", token);
        RequestParams bodyParams = new RequestParams();
        // Page size is fixed at 10, sent together with the current page and this page's status.
        bodyParams.put("page_size", "10");
        bodyParams.put("page", page);
        bodyParams.put("status", status);
        bodyParams.put("keyword", "");
        // The reply goes to GuanliFgtCallback with 0, whereas GuanliAty's single-item refresh uses
        // 1.
        HttpClient.get(activity, "shop/goodsManage", headerParams, bodyParams,
                new GuanliFgtCallback(this,0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each of the four pages receives every event, but only the one whose status equals the code
     * reloads, e.g. code 3 reloads only the status "3" list; because the handler is sticky, a
     * stored event is also delivered on registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(GoodsStatusEvent event) {
        if (event.code == 1) {
            if (status.equals("1")) {
                page = 1;
                Log.d("guanli-order", "onEvent: 1");
                loadData();
            }
        } else if (event.code == 2) {
            if (status.equals("2")) {
                page = 1;
                Log.d("guanli-order", "onEvent: 2");
                loadData();
            }
        } else if (event.code == 3) {
            if (status.equals("3")) {
                page = 1;
                Log.d("guanli-order", "onEvent: 3");
                loadData();
            }
        } else if (event.code == 4) {
            if (status.equals("4")) {
                page = 1;
                Log.d("guanli-order", "onEvent: 4");
                loadData();
            }
        }
        // 其他情况不做任何处理
    }

    /**
     * 列表子控件点击的监听。弹框回调拿到的是这个监听，经 outer 找回所在页面。
     */
    public abstract class SkuItemListener implements BaseQuickAdapter.OnItemChildClickListener {
        /**
         * Gives code that holds only this listener a path back to its enclosing page.
         */
        public final GuanliFgt outer = GuanliFgt.this;
    }
}
