/*
 * Shows one message's detail. initView binds views, sets the header text, then requests
 * shop/messageDetail with the token and the passed-in id; RequestCallback type 2 later fills the
 * title, time and WebView HTML from the reply.
 */
package com.belsavo.hezuoshang.xiaoxi;

import app.http.RequestParams;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.base.BaseAty;
import com.belsavo.hezuoshang.shouye.WebPageStyleClient;

import app.annotation.LayoutId;

import app.http.HttpClient;

@LayoutId(R.layout.activity_xiaoxi_info_aty)
public class XiaoxiInfoAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_biaoti)
    TextView tvBiaoti;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;

    /**
     * Left empty; the title is set in initView instead.
     */
    @Override
    public final void initListener() {
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }


    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        // The header text is fixed; the message's own title goes into tvBiaoti once the reply
        // arrives.
        tvTitle.setText("系统消息");
        RequestParams params = new RequestParams();
        RequestParams tokenParams = AdapterHelpers.putParam(params, "token", token);
        // The caller must put "id" into the ParamStore, as XiaoxiFgt does when an item is tapped.
        tokenParams.put("id", getParamStore().getString("id"));
        HttpClient.request(context, "shop/messageDetail", params, tokenParams, new RequestCallback(2, this));

        BaseAty.setupWebSettings(webview.getSettings());
        webview.setBackgroundColor(getResources().getColor(R.color.touming));
        webview.setWebViewClient(new WebPageStyleClient(1));
    }
}
