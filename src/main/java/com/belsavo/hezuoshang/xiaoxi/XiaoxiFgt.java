/*
 * Fragment listing the shop's messages in a RecyclerView inside a SmartRefreshLayout. loadMessages
 * posts the token, current page and a page size of 10 to shop/message, and RequestCallback type 0
 * fills or extends the adapter and stops the refresh and load-more indicators. Tapping an item
 * opens XiaoxiInfoAty with that item's id; the clear row posts to shop/allRead and reloads from
 * page 1 on success. onResume resets to page 1 and reloads each time.
 */
package com.belsavo.hezuoshang.xiaoxi;

import app.http.RequestParams;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.XiaoxiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base.BaseFragment;

import app.annotation.LayoutId;

import app.params.ParamStore;

import app.http.HttpClient;

import app.event.PrinterListener;

import java.util.Map;

@LayoutId(R.layout.fgt_xiaoxi)
public class XiaoxiFgt extends BaseFragment {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.sma)
    SmartRefreshLayout sma;
    @BindView(R.id.ll_qingkong)
    LinearLayout llQingkong;

    /**
     * Public because RequestCallback writes the adapter and page directly; page 1 means the reply
     * replaces the list, any higher page appends to it.
     */
    public XiaoxiAdapter adapter;
    public int page = 1;

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this, rootView);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(manager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new XiaoxiAdapter(R.layout.item_xiaoxi);
        recy.setAdapter(adapter);
    }

    @Override
    public final void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ParamStore paramStore = new ParamStore();
                // Items are maps parsed from JSON, so the id is read by key from the adapter's
                // data at the tapped position.
                paramStore.put("id", ((Map) XiaoxiFgt.this.adapter.getData().get(position)).get("id"));
                openActivity(XiaoxiInfoAty.class, paramStore);
            }
        });
        sma.setOnRefreshLoadMoreListener(new PrinterListener(2, this) );
    }

    public final void loadMessages() {
        RequestParams params = new RequestParams();
        RequestParams tokenParams = AdapterHelpers.putParam(params, "token", token);
        tokenParams.put("page", page);
        tokenParams.put("page_size", "10");
        HttpClient.request(activity, "shop/message", params, tokenParams, new RequestCallback(0, this));
    }

    @OnClick(R.id.ll_qingkong)
    public void onClick() {
        RequestParams params = new RequestParams();
        HttpClient.request(activity, "shop/allRead", params, AdapterHelpers.putParam(params, "token", token), new RequestCallback(1, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resetting page before loading makes the reply replace the list rather than append to it
        // each time the fragment becomes visible again.
        page = 1;
        loadMessages();
    }
}
