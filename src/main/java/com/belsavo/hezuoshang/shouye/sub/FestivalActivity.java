/*
 * Shows the HTML passed as "web_content" in a WebView, with a back button and a checkbox. initView
 * binds the views before it configures the WebView and loads the content. When the screen stops
 * with the box ticked, the current time is written under "notify_date" to the SharedPreferences
 * held by ComponentHolder.
 */
package com.belsavo.hezuoshang.shouye.sub;

import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.base.BaseAty;

import app.input.ComponentHolder;
import app.input.JsBridge;
import app.input.LinkWebViewClient;
import app.util.AppUtils;

import app.annotation.LayoutId;

@LayoutId(R.layout.activity_festival)
public class FestivalActivity extends BaseAty {
    public String webContent;
    @BindView(R.id.cb_notify)
    CheckBox cbNotify;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.web_view)
    WebView webView;

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public final void onStop() {
        // An unticked box writes nothing, so any time stored earlier stays in place.
        if (this.cbNotify.isChecked()) {
            ComponentHolder componentHolder = ComponentHolder.getInstance();
            long currentTimeMillis = System.currentTimeMillis();
            ((SharedPreferences) componentHolder.target).edit().putLong("notify_date", currentTimeMillis).apply();
        }
        super.onStop();
    }

    @Override
    public final void initView() {
        super.initView();
        // Binding must come before any bound view, such as webView below, is used.
        ButterKnife.bind(this);
        setupWindow();
        // Read from the activity's parameter store, then wrapped by AppUtils.wrapHtml before
        // loading.
        this.webContent = (String) getParamStore().get("web_content");
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(-1);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultFontSize(45);
        settings.setUseWideViewPort(true);
        // File and content-provider URLs stay unavailable to the page.
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        this.webView.setWebViewClient(new LinkWebViewClient(this));
        // Page scripts reach the JsBridge object through the name "Android".
        this.webView.addJavascriptInterface(new JsBridge(this), "Android");
        // With a null base URL, the HTML is loaded as inline data instead of from a page address.
        this.webView.loadDataWithBaseURL((String) null, AppUtils.wrapHtml(this.webContent), "text/html", "utf-8", (String) null);
    }

    @Override
    public final void onBackPressed() {
        // Calls finish() after the default back handling.
        super.onBackPressed();
        finish();
    }
}
