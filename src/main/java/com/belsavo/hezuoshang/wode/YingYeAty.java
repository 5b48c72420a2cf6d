/*
 * Screen that shows a shop's name, phone, logo and open-or-closed state, and lets the user flip
 * that state. initData() fills the views from the "data" map in the ParamStore and records the
 * state in operating. A tap on the toggle posts the token and the opposite status to
 * shop/editBusinessStatus. The reply goes to a NetResponseHandler built with 20 and this activity.
 * Views are bound both in onCreate() and in initView().
 */
package com.belsavo.hezuoshang.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.base.BaseAty;
import com.bumptech.glide.Glide;

import java.util.Map;

import app.annotation.LayoutId;
import app.http.HttpClient;
import app.params.ParamStore;
import app.http.RequestParams;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.util.RoundedCornerTransform;

@LayoutId(R.layout.activity_ying_ye_aty)
public class YingYeAty extends BaseAty {

    /**
     * Holds the state last loaded by initData(): true only when business_status was "1". The toggle
     * button sends the opposite of this value.
     */
    public boolean operating = false;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_yingye)
    TextView tvYingye;
    @BindView(R.id.tv_xieye)
    TextView tvXieye;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;

    @Override
    public final void initListener() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding here and again in initView() means each call reassigns the @BindView fields.
        ButterKnife.bind(this);
    }

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("营业信息");
    }

    @Override
    public final void initData(ParamStore data) {
        // Unchecked cast: the "data" entry must be a String-to-String map, and business_status
        // must be present because equals is called on it.
        Map<String, String> data2 = (Map<String, String>) data.get("data");
        tvName.setText(data2.get("shop_name"));
        tvTel.setText(data2.get("tel"));
        // The Glide request passes through CommonHelpers.diskCacheAll, then gets center-crop and
        // rounded-corner transforms before loading into iv.
        androidx.activity.result.CommonHelpers.diskCacheAll(Glide.with(context).load(data2.get("shop_logo"))).transform(new CenterCrop(), new RoundedCornerTransform()).into(iv);
        // "1" means the shop is open
        if (data2.get("business_status").equals("1")) {
            tvYingye.setText("营业中");
            tvXieye.setText("暂停歇业");
            operating = true;
        } else {
            tvYingye.setText("歇业中");
            tvXieye.setText("开始营业");
            operating = false;
        }
    }

    /**
     * The binding class routes both clicks here. Back closes the screen and tv_xieye sends the
     * toggle request.
     */
    @OnClick({R.id.iv_back, R.id.tv_xieye})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_xieye:
                RequestParams params = new RequestParams();
                RequestParams param = AdapterHelpers.putParam(params, "token", token);
                // Sends "2" when the shop is open and "1" when it is closed. operating itself is
                // not changed here and only updates the next time initData() runs.
                param.put("business_status", operating ? "2" : "1");
                NetResponseHandler responseHandler = new NetResponseHandler(20, YingYeAty.this);
                HttpClient.request(context, "shop/editBusinessStatus", params, param, responseHandler);
                break;
        }
    }
}
