/*
 * Shows one day's bill detail: it styles a status badge from the "status" parameter and requests
 * "shop/financeDetail" for the day given in "date". The response goes to a ResponseHandler created
 * with index 1 and this activity. Both parameters come from CaiwuAty's item click, which also
 * sends an amount under "jine" that this screen does not read.
 */
package com.belsavo.hezuoshang.shouye;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.base.BaseAty;

import app.http.RequestParams;

import app.annotation.LayoutId;

import app.http.HttpClient;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;

@LayoutId(R.layout.activity_caiwu_info_aty)
public class CaiwuInfoAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_zhangdan)
    TextView tvZhangdan;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_daikuan)
    TextView tvDaikuan;
    @BindView(R.id.tv_daikuan1)
    TextView tvDaikuan1;
    @BindView(R.id.tv_cuxiao)
    TextView tvCuxiao;
    @BindView(R.id.tv_dikouquan)
    TextView tvDikouquan;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.tv_fuwufei)
    TextView tvFuwufei;
    @BindView(R.id.tv_koukuan)
    TextView tvKoukuan;
    @BindView(R.id.tv_baozhengjin)
    TextView tvBaozhengjin;
    @BindView(R.id.tv_baozhuang)
    TextView tvBaozhuang;
    @BindView(R.id.tv_tuikuan)
    TextView tvTuikuan;
    @BindView(R.id.tv_day)
    TextView tvDay;

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);

        //已入账      待入账

        if(getParamStore().getString("status").equals("1")){
            // Only the exact string "1" marks the bill as entered. Any other value, such as "0" or
            // " 1", takes the pending branch below with its own background and text colour.
            tvStatus.setText("已入账");
            tvStatus.setBackgroundResource(R.drawable.lvbian_6);
            tvStatus.setTextColor(this.getResources().getColor(R.color.lvse));
        }else{
            tvStatus.setText("待入账");
            tvStatus.setBackgroundResource(R.drawable.hongbian_6);
            tvStatus.setTextColor(this.getResources().getColor(R.color.hongse));
        }

        RequestParams params = new RequestParams();
        RequestParams requestParams = AdapterHelpers.putParam(params, "token", token);
        // The list row's date is sent unchanged as the "day" field.
        requestParams.put("day", getParamStore().getString("date"));
        HttpClient.request(context, "shop/financeDetail", params, requestParams, new ResponseHandler(1, this));


    }

    @Override
    public final void initListener() {

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
