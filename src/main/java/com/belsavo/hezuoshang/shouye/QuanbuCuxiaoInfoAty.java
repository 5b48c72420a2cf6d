/*
 * Detail screen for one promotion, identified by the "id" entry of the param store. initView binds
 * the views and requests shop/getPromotionDetail through HttpClient.request, and
 * QuanbuCuxiaoInfoCallback handles the reply in mode 0. initData uses the "type" entry to switch
 * the layout between an in-progress state and an ended state. Clicks close the screen, open a
 * price-change dialog, or send shop/cancelPromotion, whose reply the same callback class handles
 * in mode 1.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.base.BaseAty;
import com.belsavo.hezuoshang.view.AlertDialogHelp;

import app.annotation.LayoutId;
import app.http.HttpClient;
import app.params.ParamStore;
import app.http.RequestParams;

@LayoutId(R.layout.activity_quanbu_cuxiao_info_aty)
public class QuanbuCuxiaoInfoAty extends BaseAty {
    public static final int DEFAULT_STATE;

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.ll_shangjia)
    LinearLayout llShangjia;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.tv_jiage)
    TextView tvJiage;
    @BindView(R.id.ll_jiage)
    LinearLayout llJiage;
    @BindView(R.id.tv_kucun)
    TextView tvKucun;
    @BindView(R.id.tv_xiaoliang)
    TextView tvXiaoliang;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_cuxiao)
    TextView tvCuxiao;
    @BindView(R.id.tv_yuanjia)
    TextView tvYuanjia;
    @BindView(R.id.tv_kaishi_shijian)
    TextView tvKaishiShijian;
    @BindView(R.id.tv_jieshu_shijian)
    TextView tvJieshuShijian;
    @BindView(R.id.tv_xiugai)
    TextView tvXiugai;
    @BindView(R.id.tv_quxiao)
    TextView tvQuxiao;
    @BindView(R.id.ll_fahuo)
    LinearLayout llFahuo;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.ll_buchong)
    LinearLayout llBuchong;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void initListener() {
    }

    @Override
    public final void initData(ParamStore p) {
        // "type" must be present, since a null throws on equals. Only "1" counts as in progress,
        // so "2", an empty string or any other value shows the ended state.
        if (p.getString("type").equals("1") ){
            // In progress shows llFahuo and hides the end-time text. The ended branch below does
            // the reverse.
            llFahuo.setVisibility(View.VISIBLE);
            tvStatus.setText("进行中");
            tvJieshuShijian.setVisibility(View.GONE);
        }else {
            llFahuo.setVisibility(View.GONE);
            tvStatus.setText("已结束");
            tvJieshuShijian.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        // The detail request goes out during initView, right after the views are bound.
        loadPromotionDetail();
    }

    public final void loadPromotionDetail(){
        RequestParams baseParams = new RequestParams();
        RequestParams params = AdapterHelpers.putParam(baseParams, "token", token);
        params.put("id", getParamStore().getString("id"));
        // Mode 0 marks the detail-load reply, apart from mode 1 used for the cancel request.
        QuanbuCuxiaoInfoCallback listener = new QuanbuCuxiaoInfoCallback(this, 0);
        HttpClient.request(context, "shop/getPromotionDetail", baseParams, params, listener);
    }
    @OnClick({R.id.iv_back, R.id.tv_xiugai, R.id.tv_quxiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_xiugai:
                // No request is sent directly from this case; only the dialog is shown.
                AlertDialogHelp.showPriceChangeDialog(context, new MultiCallbackListener(20, this));
                break;
            case R.id.tv_quxiao:
                RequestParams baseParams = new RequestParams();
                RequestParams params = AdapterHelpers.putParam(baseParams, "token", token);
                // Cancels the same promotion id that loadPromotionDetail requested.
                params.put("id", getParamStore().getString("id"));
                HttpClient.get(context, "shop/cancelPromotion", baseParams, params, new QuanbuCuxiaoInfoCallback(this, 1));

            default:
                break;
        }
    }

}
