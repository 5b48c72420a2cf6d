/*
 * Shows a paged list of pending entries. initView() binds the views, sets up a vertical list with
 * its adapter, shows an amount passed in through the param store and requests page 1. Tapping a
 * row opens DingdanInfoAty with that row's id. initListener() hands pull-to-refresh and load-more
 * events to an AtyCallback built on this activity.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.DaiRuZhangAdapter;
import com.belsavo.hezuoshang.base.BaseAty;
import com.belsavo.hezuoshang.shouye.DingdanInfoAty;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.params.ParamStore;
import app.http.RequestParams;
import app.annotation.LayoutId;
import app.http.HttpClient;

import java.util.Map;

/**
 * Fields below are filled by ButterKnife.bind in initView(), so none may be read before it runs.
 */
@LayoutId(value = R.layout.activity_dai_ru_zhang_aty)
public class DaiRuZhangAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.sma)
    SmartRefreshLayout sma;
    @BindView(R.id.tv_jine)
    TextView tvJine;

    public DaiRuZhangAdapter adapter;
    /**
     * Page number sent with each request, starting at 1. loadPendingList() only reads it, so any
     * paging logic must set it before calling.
     */
    public int page = 1;

    public final void loadPendingList() {
        // The token travels in its own parameter set, separate from the paging parameters.
        // HttpClient.get takes both, and the reply goes to a NetResponseHandler built on this
        // activity.
        RequestParams ps = new RequestParams();
        ps.put("token", token);
        RequestParams p = new RequestParams();
        p.put("page_size", "10");
        p.put("page", page);
        NetResponseHandler response = new NetResponseHandler(1, this);
        HttpClient.get(context, "shop/pending", ps, p, response);
    }


    @Override
    public final void initView() {
        super.initView();
        // Binding must come before any use of tvTitle, recy or tvJine below, since those fields
        // are null until it runs.
        ButterKnife.bind(this);
        tvTitle.setText("待入账");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new DaiRuZhangAdapter(R.layout.item_dadiruzhang);
        recy.setAdapter(adapter);
        tvJine.setText(getParamStore().getString("jine"));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ParamStore params = new ParamStore();
                params.put("type", "");
                // Reads the row through the activity's adapter field rather than the listener's
                // argument. Each row must be a Map holding an "id" key, which is passed on under
                // "id" with an empty "type".
                params.put("id", ((Map) DaiRuZhangAty.this.adapter.getData().get(position)).get("id"));
                openActivity(DingdanInfoAty.class, params);
            }
        });
        loadPendingList();
    }

    @Override
    public final void initListener() {
        sma.setOnRefreshLoadMoreListener(new AtyCallback(4, this));
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }
}
