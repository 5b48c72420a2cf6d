/*
 * Detail screen for one order, identified by the "id" entry of the param store. initView sets up
 * the item list and immediately requests shop/signDetail. The same QiandaoInfoCallback class
 * handles that reply in mode 0 and the delivered reply in mode 1. Clicks close the screen, post
 * the order id to shop/delivered, or dial phone from the contact text when phone is non-empty, and
 * initData underlines that contact text.
 */
package com.belsavo.hezuoshang.shouye;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.QiandaoInfoAdapter;
import com.belsavo.hezuoshang.base.BaseAty;

import app.annotation.LayoutId;
import app.http.HttpClient;
import app.params.ParamStore;
import app.http.RequestParams;

@LayoutId(R.layout.activity_qiandao_info_aty)
public class QiandaoInfoAty extends BaseAty {
    public static final int DEFAULT_STATE;

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    @BindView(R.id.tv_cangku)
    TextView tvCangku;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_lianxiren)
    TextView tvLianxiren;
    @BindView(R.id.ll_qiandao)
    LinearLayout llQiandao;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_fahuo)
    TextView tvFahuo;
    @BindView(R.id.ll_fahuo)
    LinearLayout llFahuo;
    @BindView(R.id.tv_ruku_shijian)
    TextView tvRukuShijian;
    @BindView(R.id.tv_shuliang)
    TextView tvShuliang;
    public QiandaoInfoAdapter adapter;
    /**
     * Number dialed from the contact text. While it stays empty, a tap shows a toast instead of
     * opening the dialer, and it must stay non-null for the equals check in onClick.
     */
    public String phone = "";

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void initListener() {
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public final void initData(ParamStore p) {
        // Underlines the whole contact text as it stands when initData runs. For empty text the
        // span covers zero characters.
        String phoneName = tvLianxiren.getText().toString();
        SpannableString spannableString = new SpannableString(phoneName);
        spannableString.setSpan(new UnderlineSpan(), 0, phoneName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLianxiren.setText(spannableString);
    }

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        recy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new QiandaoInfoAdapter(R.layout.item_qiandao_info);
        recy.setAdapter(adapter);
        // Called last, so the list and its adapter are in place before the request goes out.
        loadDetail();

    }
    public final void loadDetail(){
        RequestParams baseParams = new RequestParams();
        RequestParams params = AdapterHelpers.putParam(baseParams, "token", token);
        // The id comes from the param store, where QiandaoFgt puts the tapped row's id.
        params.put("id", getParamStore().getString("id"));
        // Mode 0 marks this callback as the detail-load reply, distinct from mode 1 used for the
        // delivered request.
        QiandaoInfoCallback listener = new QiandaoInfoCallback(this, 0);
        HttpClient.get(context, "shop/signDetail", baseParams, params, listener);
    }
    /**
     * ll_qiandao is routed here but has no case below, so its clicks reach default and do nothing.
     */
    @OnClick({R.id.tv_lianxiren, R.id.ll_qiandao, R.id.iv_back, R.id.tv_fahuo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_fahuo:
                RequestParams baseParams = new RequestParams();
                RequestParams params = AdapterHelpers.putParam(baseParams, "token", token);
                params.put("order_id", getParamStore().getString("id"));
                // Uses the same order id as the detail request and the same endpoint as the list
                // row's delivered button.
                HttpClient.get(context, "shop/delivered", baseParams, params, new QiandaoInfoCallback(this, 1));
                break;
            case R.id.tv_lianxiren:
                if (phone.equals("")){
                    Toast.makeText(context,"没有电话号码",Toast.LENGTH_SHORT).show();
                }else {
                    // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                    // the call to the user.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                }
            default:
                break;
        }
    }
}
