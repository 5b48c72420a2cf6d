/*
 * Lists the shop's main business categories and lets the user delete one or add more. initView
 * sets up a vertical RecyclerView with a JingyingpinAdapter and starts a GET to "shop/category".
 * initListener attaches a child-click listener whose delete button sends the row's "id" to
 * "shop/delCategory". The add button opens RuzhuLeimuAty with idList. initListener dereferences
 * adapter, which is assigned only in initView, so initView must run first.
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
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.JingyingpinAdapter;
import com.belsavo.hezuoshang.base.BaseAty;
import com.belsavo.hezuoshang.login.RuzhuLeimuAty;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.http.RequestParams;
import app.annotation.LayoutId;
import app.params.ParamStore;
import app.http.HttpClient;

@LayoutId(R.layout.activity_jingying_aty)
public class JingyingAty extends BaseAty {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.tv_tianjia)
    TextView tvTianjia;
    public final ArrayList items = new ArrayList();
    public JingyingpinAdapter adapter ;
    public static final int DEFAULT_TYPE = 0;
    /**
     * Handed to the category picker under the key "idList" each time tv_tianjia is tapped.
     */
    public List idList = new ArrayList<>();
    public String name = "";

    @Override
    public void initView(){
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("主要经营品类");
        loadCategories();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(manager);
        // OVER_SCROLL_NEVER turns off the overscroll effect at the ends of the list.
        recy.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        adapter = new JingyingpinAdapter(R.layout.item_jingyingpin);
        recy.setAdapter(adapter);

    }

    @Override
    public void initListener() {

        adapter.setOnItemChildClickListener(
                new CategoryItemListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only clicks on tv_shanchu act. Clicks on any other child view fall
                        // through the switch and do nothing.
                        switch (view.getId()){
                            case R.id.tv_shanchu:
                                RequestParams params = new RequestParams();
                                // The object returned by putParam, not params itself, is the one
                                // the row id is added to. Both are handed to the request.
                                RequestParams tokenParams = AdapterHelpers.putParam(params, "token", token);
                                // The id is read from the outer activity's adapter data at the
                                // clicked position, because the callback's own adapter parameter
                                // shadows that name. Each row must be a Map, or the cast throws
                                // ClassCastException.
                                tokenParams.put("id", ((Map) JingyingAty.this.adapter.getData().get(position)).get("id"));
                                NetResponseHandler handler = new NetResponseHandler(3,this);
                                HttpClient.request(context, "shop/delCategory", params, tokenParams, handler);
                                break;
                        }
                    }
                });
    }

    public void loadCategories() {
        RequestParams params = new RequestParams();
        RequestParams tokenParams = AdapterHelpers.putParam(params, "token", token);
        // The reply goes to a NetResponseHandler built with 10 and this activity. Nothing in this
        // method reads it.
        NetResponseHandler handler = new NetResponseHandler(10, this);
        HttpClient.get(context, "shop/category", params, tokenParams, handler);
    }

    @OnClick({R.id.iv_back, R.id.tv_tianjia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tianjia:
                ParamStore ps= new ParamStore();
                // openActivity also receives an AtyCallback built with 12 and this activity.
                ps.put("idList",idList);
                openActivity(RuzhuLeimuAty.class, ps, new AtyCallback(12, this));
                break;
        }
    }

    /**
     * 列表子控件点击的监听。弹框回调拿到的是这个监听，经 activity 找回所在页面。
     */
    public abstract class CategoryItemListener implements BaseQuickAdapter.OnItemChildClickListener {
        public final JingyingAty activity = JingyingAty.this;
    }
}
