/*
 * Shows the shop's wallet and links to its sub-pages. initView fetches "shop/bankCardList" once
 * with a QianbaoResultCallback tagged 1. onResume fetches "shop/myWallet" with one tagged 0 every
 * time the screen resumes, so the figures refresh on returning from other pages. Taps open detail
 * pages and pass along the amount text shown on screen. The withdraw button needs bankCard to be
 * set, and sends that card's id, bank name and number to TiXianAty.
 */
package com.belsavo.hezuoshang.wode;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.base.BaseAty;
import com.belsavo.hezuoshang.bean.BankCardBean;

import java.util.HashMap;

import app.http.RequestParams;
import app.annotation.LayoutId;
import app.params.ParamStore;
import app.http.HttpClient;

@LayoutId(R.layout.activity_qianbao_aty)
public class QianbaoAty extends BaseAty {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_dairuzhang)
    LinearLayout llDairuzhang;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.ll_yinhang)
    LinearLayout llYinhang;
    @BindView(R.id.ll_shouzhi)
    LinearLayout llShouzhi;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieyi;
    @BindView(R.id.ll_baozhengjin)
    LinearLayout llBaozhengjin;
    @BindView(R.id.ll_yajin)
    LinearLayout llYajin;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zichan)
    TextView tvZichan;
    @BindView(R.id.tv_daishouru)
    TextView tvDaishouru;
    @BindView(R.id.tv_tixianzhong)
    TextView tvTixianzhong;
    @BindView(R.id.tv_yiti)
    TextView tvYiti;
    @BindView(R.id.tv_baozhengjin)
    TextView tvBaozhengjin;
    @BindView(R.id.tv_yajin)
    TextView tvYajin;

    /**
     * Reused for every withdraw tap: the three keys are overwritten each time, but the map itself
     * is never replaced.
     */
    public HashMap withdrawParams = new HashMap();
    /**
     * Checked on each withdraw tap. While it is null, withdrawal is refused with a toast.
     */
    public BankCardBean bankCard;

    @Override
    public void initListener() {

    }

    @Override
    public void initView(){
        super.initView();
        ButterKnife.bind(this);
        RequestParams params = new RequestParams();
        RequestParams tokenParams = AdapterHelpers.putParam(params, "token", token);
        QianbaoResultCallback handler = new QianbaoResultCallback(this, 1);
        HttpClient.get(context, "shop/bankCardList", params, tokenParams, handler);
    }

    @Override
    public void onResume() {
        // Repeated on every resume, not only on first display, so amounts changed elsewhere show
        // up on return.
        super.onResume();
        RequestParams params = new RequestParams();
        RequestParams tokenParams = AdapterHelpers.putParam(params, "token", token);
        QianbaoResultCallback handler = new QianbaoResultCallback(this, 0);
        HttpClient.get(context, "shop/myWallet", params, tokenParams, handler);
    }

    @OnClick({R.id.iv_back, R.id.ll_baozhengjin, R.id.ll_yajin, R.id.ll_dairuzhang, R.id.ll_yinhang, R.id.ll_shouzhi, R.id.ll_xieyi, R.id.ll_kefu, R.id.tv_tixian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_dairuzhang:
                ParamStore ps= new ParamStore();
                // The amount is passed as the label's current text, exactly as displayed, not as a
                // parsed number.
                ps.put("jine",tvDaishouru.getText().toString());
                openActivity(DaiRuZhangAty.class,ps);
                break;
            case R.id.ll_baozhengjin:
                // Reuses the ps local declared in the first case, because all cases of a switch
                // share one scope. It is reassigned here, not redeclared.
                ps= new ParamStore();
                ps.put("jine",tvBaozhengjin.getText().toString());
                openActivity(BaoZhengJinAty.class,ps);
                break;
            case R.id.ll_yajin:
                ps= new ParamStore();
                ps.put("jine",tvYajin.getText().toString());
                openActivity(YaJinAty.class,ps);
                break;
            case R.id.ll_kefu:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is required.
                Intent phone = new Intent(Intent.ACTION_DIAL);
                // The number is the "tel" entry of the ParamStore this activity was started with.
                phone.setData(Uri.parse("tel:"+getParamStore().get("tel")));
                startActivity(phone);
                break;
            case R.id.ll_shouzhi:
                openActivity(ShouZhiAty.class);
                break;
            case R.id.ll_xieyi:
                ps= new ParamStore();
                ps.put("flag","3");
                openActivity(XieyiAty.class,ps);
                break;
            case R.id.ll_yinhang:
                openActivity(YinHangKaAty.class);
                break;
            case R.id.tv_tixian:
                // Without a bank card, the tap only shows a toast pointing to the bank card entry
                // and opens nothing.
                if(bankCard==null){
                    Toast.makeText(context,"请先添加银行卡，点击下方“银行卡”按钮去添加",Toast.LENGTH_SHORT).show();
                }else {
                    // Copies the card's id, its name as opening_bank and its num as card_number
                    // into the shared map.
                    withdrawParams.put("id", bankCard.getId());
                    withdrawParams.put("opening_bank", bankCard.getName());
                    withdrawParams.put("card_number", bankCard.getNum());
                    ps = new ParamStore();
                    ps.put("data", withdrawParams);
                    openActivity(TiXianAty.class, ps);
                }
                break;
        }
    }
}
