/*
 * Shows one help item. initView configures the WebView, then requests shop/help_detail with the
 * token and the "id" from the activity's ParamStore, and the reply goes to a NetResponseHandler
 * tagged 5. Both the back button and the system back key first step back through the WebView's
 * page history, and close the screen only when no earlier page is left.
 */
package com.belsavo.hezuoshang.wode;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.base.BaseAty;
import com.kongzue.baseframework.BaseActivity;

import app.http.HttpClient;
import app.annotation.LayoutId;
import app.http.RequestParams;
import app.input.JsBridge;
import app.input.LinkWebViewClient;

@LayoutId(R.layout.activity_wenti_info_aty)
public class WentiInfoAty extends BaseAty {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_biaoti)
    TextView tvBiaoti;
    @BindView(R.id.webview)
    WebView webview;


    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        this.tvTitle.setText("帮助中心");
        BaseActivity THIS = this.context;
        WebSettings settings = this.webview.getSettings();
        // JavaScript and DOM storage are enabled so page scripts run and can call the JsBridge
        // registered below.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // -1 is WebSettings.LOAD_DEFAULT, so cached resources are used under the normal HTTP cache
        // rules.
        settings.setCacheMode(-1);
        settings.setLoadsImagesAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A page loaded over HTTPS may not pull in any HTTP resources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultFontSize(45);
        settings.setUseWideViewPort(true);
        settings.setAllowContentAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        this.webview.setWebViewClient(new LinkWebViewClient(this));
        // Page scripts reach the JsBridge object as window.Android.
        this.webview.addJavascriptInterface(new JsBridge(this), "Android");

        RequestParams params = new RequestParams();
        RequestParams requestParams = AdapterHelpers.putParam(params, "token", this.token);
        // The caller must supply "id" in the ParamStore, because it selects which item the server
        // returns.
        requestParams.put("id",this.getParamStore().getString("id"));
        HttpClient.request(THIS, "shop/help_detail", params, requestParams, new NetResponseHandler(5, this));

    }

    @Override
    public final void initListener() {

    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
