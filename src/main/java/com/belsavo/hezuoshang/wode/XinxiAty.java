package com.belsavo.hezuoshang.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import annotation.LayoutId;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.base.BaseAty;

import http.HttpClient;
import request.RequestParams;
import app.params.JumpParams;
import app.params.PrefsHelper;

import java.util.HashMap;

/**
 * Lists the shop's basic-information sections. Each row opens a detail screen and hands it the
 * shop data held in data.
 */
@LayoutId(R.layout.activity_xinxi_aty)
public class XinxiAty extends BaseAty{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_fuze)
    LinearLayout llFuze;
    @BindView(R.id.ll_jingying)
    LinearLayout llJingying;
    @BindView(R.id.ll_dianpu)
    LinearLayout llDianpu;
    @BindView(R.id.ll_chengshi)
    LinearLayout llChengshi;
    @BindView(R.id.ll_zizhi)
    LinearLayout llZizhi;
    @BindView(R.id.ll_faren)
    LinearLayout llFaren;
    public HashMap data;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public final void B() {

    }

    @Override
    public final void t() {
        super.t();
        ButterKnife.bind(this);
        tvTitle.setText("基本信息");

    }

    /**
     * The request is sent in onResume rather than t(), so shop info is fetched again each time
     * this screen returns to the foreground, for example after a detail screen closes.
     */
    @Override
    public final void onResume() {
        super.onResume();
        //获取店铺信息
        RequestParams p0 = new RequestParams();
        // The token goes into p0 while p1 stays empty.
        p0.put("token", PrefsHelper.getInstance().getToken(i));
        RequestParams p1 = new RequestParams();
        HttpClient.request(i, "shop/getShopInfo", p0, p1, new WodeResultCallback(17, this));
    }

    @Override
    public final void s(JumpParams params) {

    }

    @OnClick({R.id.iv_back, R.id.ll_fuze, R.id.ll_jingying, R.id.ll_zizhi,R.id.ll_faren,R.id.ll_dianpu,R.id.ll_chengshi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_fuze: {
                JumpParams params = new JumpParams();
                // data is passed as it stands at the click. Nothing here waits for the shop-info
                // request to finish first.
                params.put("data", data);
                x(FuZeRenAty.class, params);
                break;
            }
            case R.id.ll_jingying: {
                JumpParams params = new JumpParams();
                params.put("data", data);
                x(JingyingAty.class, params);
                break;
            }
            case R.id.ll_zizhi: {
                JumpParams params = new JumpParams();
                params.put("data", data);
                x(ZizhiAty.class, params);
                break;
            }
            case R.id.ll_faren: {
                JumpParams params = new JumpParams();
                params.put("data", data);
                x(FaRenAty.class, params);
                break;
            }
            case R.id.ll_dianpu: {
                JumpParams params = new JumpParams();
                params.put("data", data);
                x(DianpuAty.class, params);
                break;
            }
            case R.id.ll_chengshi: {
                JumpParams params = new JumpParams();
                params.put("data", data);
                // Only the city row opens its screen through w with a WodeJumpCallback, index 15.
                // The other rows use x without a callback.
                w(ChengshiAty.class, params, new WodeJumpCallback(15, this));
                break;
            }
        }
    }



}
