/*
 * Shows one order's details, identified by the "id" in the ParamStore it was opened with. initView
 * binds the views, sets up a vertical DingdanInfoAdapter list and then calls loadData, which posts
 * shop/orderDetail. That request runs once per creation, not on every resume. The ship button
 * posts shop/delivery for the same id. DingdanInfoCallback handles both responses, with code 0 for
 * the detail and 1 for the delivery. The phone row opens the dialer with `phone`, and the back
 * icon closes the screen.
 */
package com.belsavo.hezuoshang.shouye;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.DingdanInfoAdapter;
import com.belsavo.hezuoshang.base.BaseAty;

import app.annotation.LayoutId;
import app.params.ParamStore;
import app.http.HttpClient;
import app.http.RequestParams;

@LayoutId(R.layout.activity_dingdan_info_aty)
public class DingdanInfoAty extends BaseAty {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.ll_dianhua)
    LinearLayout llDianhua;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.tv_yajin)
    TextView tvYajin;
    @BindView(R.id.tv_hezuoshang_youhui)
    TextView tvHezuoshangYouhui;
    @BindView(R.id.tv_zhekou)
    TextView tvZhekou;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.tv_fuwufei)
    TextView tvFuwufei;
    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    @BindView(R.id.tv_shouhuo_xinxi)
    TextView tvShouhuoXinxi;
    @BindView(R.id.tv_xiadan_shijian)
    TextView tvXiadanShijian;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_fahuo)
    TextView tvFahuo;
    @BindView(R.id.ll_fahuo)
    LinearLayout llFahuo;
    @BindView(R.id.tv_dianhua)
    TextView tvDianhua;
    @BindView(R.id.tv_cangku)
    TextView tvCangku;
    @BindView(R.id.tv_shijian_shouhuo)
    TextView tvShijianShouhuo;
    @BindView(R.id.tv_yuji)
    TextView tvYuji;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    public DingdanInfoAdapter adapter;

    /** 拨打的电话号码 */
    public String phone = "";

    @Override
    public final void initListener() {

    }

    @Override
    public final void initData(ParamStore paramStore) {

    }

    @Override
    public final void initView() {
        super.initView();
        // Must run before `recy` is used below, otherwise the field is still null.
        ButterKnife.bind(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);

        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);

        adapter = new DingdanInfoAdapter(R.layout.item_dingdan_info);
        recy.setAdapter(adapter);

        // Called last, so every bound view and the adapter exist before the request is sent.
        loadData();

    }

    public final void loadData(){
        RequestParams requestParams = new RequestParams();
        RequestParams requestParams1 = AdapterHelpers.putParam(requestParams,"token",token);
        // This is the id that DingdanFgt put into the ParamStore when the row was tapped.
        requestParams1.put("id",getParamStore().get("id"));
        HttpClient.request(context, "shop/orderDetail", requestParams, requestParams1, new DingdanInfoCallback(this, 0));
    }

    @OnClick({R.id.ll_dianhua, R.id.iv_back, R.id.tv_fahuo})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_dianhua:
                // ACTION_DIAL only opens the dialer with the number filled in; it places no call
                // itself.
                Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(dialIntent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_fahuo:
                RequestParams requestParams = new RequestParams();
                RequestParams requestParams1 = AdapterHelpers.putParam(requestParams,"token",token);
                requestParams1.put("order_id",getParamStore().get("id"));
                // Code 1 separates the delivery response from the detail load, which uses code 0.
                HttpClient.request(context, "shop/delivery", requestParams, requestParams1, new DingdanInfoCallback(this, 1));
                break;
        }
    }
}
