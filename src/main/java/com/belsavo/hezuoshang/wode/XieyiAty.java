/*
 * Shows one of several text pages inside a WebView, chosen by a "flag" string. initView picks the
 * flag and sets the title. It then sends a request through HttpClient, and the reply goes to a
 * XieyiResultCallback carrying this activity and an int kind. Last, it configures the WebView with
 * a LinkWebViewClient and a JsBridge. The back icon closes the screen.
 */
package com.belsavo.hezuoshang.wode;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.annotation.LayoutId;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.base.BaseAty;

import app.http.HttpClient;
import app.http.RequestParams;
import app.input.JsBridge;
import app.input.LinkWebViewClient;

@LayoutId(R.layout.activity_xieyi_aty)
public class XieyiAty extends BaseAty{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.webview)
    WebView webview;
    public String type;


    /**
     * XieyiAty_ViewBinding attaches a MultiActivityClickListener to iv_back rather than calling
     * this method directly.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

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
        // The intent extra wins. Only when it is absent is "flag" read through getParamStore().
        if (getIntent().getStringExtra("flag")==null){
            type=getParamStore().getString("flag");
        }else {
            type=getIntent().getStringExtra("flag");
        }

        // Flags "1" to "6" each set a title and send one request. Any other value leaves the title
        // unchanged and sends nothing, though the WebView below is still configured.
        if (type.equals("1")){//用户协议
            tvTitle.setText("用户协议");
            RequestParams params = new RequestParams();
            // The call passes null for the third argument, an empty RequestParams for the fourth,
            // and callback kind 4.
            HttpClient.request(
                    context,
                    "index/agreement_merchant",
            null,
            params,new XieyiResultCallback(this,4));
        }else if (type.equals("2")){//隐私政策
            // Flags "1" and "2" call the same endpoint with the same callback kind 4; only the
            // title differs.
            tvTitle.setText("隐私协议");


            RequestParams params = new RequestParams();

            HttpClient.request(
                    context,
                    "index/agreement_merchant",
            null,
            params,new XieyiResultCallback(this,4));


        }else if (type.equals("3")){//服务协议

            tvTitle.setText("服务协议");
            RequestParams params = new RequestParams();

            HttpClient.request(
                    context,
                    "index/agreement_merchant",
            null,
            params,new XieyiResultCallback(this,1));
        }else if (type.equals("4")){//指南
            // "4" is the only flag that calls "index/guide". The other flags use
            // "index/agreement_merchant", with kinds 4, 4, 1, 3 and 2 for flags 1, 2, 3, 5 and 6.
            tvTitle.setText("指南");
            RequestParams params = new RequestParams();

            HttpClient.request(
                    context,
                    "index/guide",
            null,
            params,new XieyiResultCallback(this,0));
        }else if (type.equals("5")){//平台规则
            tvTitle.setText("平台规则");
            RequestParams params = new RequestParams();

            HttpClient.request(
                    context,
                    "index/agreement_merchant",
            null,
            params,new XieyiResultCallback(this,3));
        }else if (type.equals("6")){//规格说明
            tvTitle.setText("规格说明");

            RequestParams params = new RequestParams();

            HttpClient.request(
                    context,
                    "index/agreement_merchant",
            null,
            params,new XieyiResultCallback(this,2));


        }

        // WebView setup runs for every flag, after the request is issued, so it does not depend on
        // which branch ran.
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);

        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // With MIXED_CONTENT_NEVER_ALLOW, a page loaded over HTTPS cannot load HTTP subresources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultFontSize(45);
        webSettings.setUseWideViewPort(true);

        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setAllowContentAccess(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webview.setWebViewClient(new LinkWebViewClient(this));
        // Pages see the JsBridge under the name "Android", so page scripts call its exposed
        // methods as window.Android.
        webview.addJavascriptInterface(new JsBridge(this), "Android");

    }





    /**
     * XieyiAty_ViewBinding binds tvTitle together with the other two views.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
}
