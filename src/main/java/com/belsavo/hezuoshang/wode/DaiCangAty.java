/*
 * Shows the platform warehousing-service screen. initView sets the title and sends a GET to
 * shop/getMyWarehouse with the token, and the response goes to NetResponseHandler mode 0. Views
 * are bound both in onCreate and in initView, so the fields are set whichever runs first. The back
 * button only closes the screen.
 */
package com.belsavo.hezuoshang.wode;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.base.BaseAty;

import app.http.RequestParams;
import app.annotation.LayoutId;
import app.http.HttpClient;

@LayoutId(R.layout.activity_dai_cang_aty)
public class DaiCangAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fahuo)
    TextView tvFahuo;
    @BindView(R.id.tv_juli)
    TextView tvJuli;
    @BindView(R.id.tv_cangku)
    TextView tvCangku;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("平台代仓服务");

        //请求头
        RequestParams head = new RequestParams();
        //请求参数
        RequestParams params = AdapterHelpers.putParam(head, "token", token);

        //回调
        NetResponseHandler handler = new NetResponseHandler(0, this);

        //请求方式   请求地址   请求头 请求参数   回调
        HttpClient.get(context, "shop/getMyWarehouse", head, params, handler);

    }
    @Override
    public final void initListener() {

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // Closes this screen without sending anything.
        finish();
    }
}
