/*
 * Lists the shop's basic-info sections and opens a detail screen for each. Every time the screen
 * resumes, it requests "shop/getShopInfo" with the stored token, and the reply goes to a
 * NetResponseHandler with kind 17. Each section row hands the current data map to its screen under
 * "data". The city row also passes an AtyCallback with kind 15.
 */
package com.belsavo.hezuoshang.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.annotation.LayoutId;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.base.BaseAty;

import app.http.HttpClient;
import app.http.RequestParams;
import app.params.ParamStore;
import app.params.PrefsHelper;

import java.util.HashMap;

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
    /**
     * data is never assigned in this class. Rows pass whatever it holds at click time, which is
     * null until other code sets it.
     */
    public HashMap data;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public final void initListener() {

    }

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("基本信息");

    }

    /**
     * The request is sent in onResume rather than initView(), so shop info is fetched again each time
     * this screen returns to the foreground, for example after a detail screen closes.
     */
    @Override
    public final void onResume() {
        super.onResume();
        //获取店铺信息
        RequestParams tokenParams = new RequestParams();
        // The token goes into tokenParams while emptyParams stays empty.
        tokenParams.put("token", PrefsHelper.getInstance().getToken(context));
        RequestParams emptyParams = new RequestParams();
        // The token-bearing params fill the third argument, the slot XieyiAty leaves null, and
        // emptyParams fills the fourth.
        HttpClient.request(context, "shop/getShopInfo", tokenParams, emptyParams, new NetResponseHandler(17, this));
    }

    @Override
    public final void initData(ParamStore params) {

    }

    /**
     * XinxiAty_ViewBinding gives XinxiClickListener instances these same seven ids, but numbers
     * them in a different order from this list.
     */
    @OnClick({R.id.iv_back, R.id.ll_fuze, R.id.ll_jingying, R.id.ll_zizhi,R.id.ll_faren,R.id.ll_dianpu,R.id.ll_chengshi})
    public void onClick(View view) {
        // Every id in the annotation has a case, so no listed click falls through unhandled.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_fuze: {
                // Each click builds a fresh ParamStore that holds only "data", so screens opened
                // one after another never share extras.
                ParamStore params = new ParamStore();
                params.put("data", data);
                openActivity(FuZeRenAty.class, params);
                break;
            }
            case R.id.ll_jingying: {
                ParamStore params = new ParamStore();
                params.put("data", data);
                openActivity(JingyingAty.class, params);
                break;
            }
            case R.id.ll_zizhi: {
                ParamStore params = new ParamStore();
                params.put("data", data);
                openActivity(ZizhiAty.class, params);
                break;
            }
            case R.id.ll_faren: {
                ParamStore params = new ParamStore();
                params.put("data", data);
                openActivity(FaRenAty.class, params);
                break;
            }
            case R.id.ll_dianpu: {
                ParamStore params = new ParamStore();
                params.put("data", data);
                openActivity(DianpuAty.class, params);
                break;
            }
            case R.id.ll_chengshi: {
                ParamStore params = new ParamStore();
                params.put("data", data);
                // Only this row passes a callback, an AtyCallback with kind 15 and this activity.
                // The other five rows open their screens without one.
                openActivity(ChengshiAty.class, params, new AtyCallback(15, this));
                break;
            }
        }
    }



}
