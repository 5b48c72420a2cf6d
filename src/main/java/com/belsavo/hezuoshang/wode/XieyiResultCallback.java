/*
 * Loads a text from the server reply into XieyiAty's WebView, and kind picks the field: 0 guide, 1
 * service_agreement, 2 description, 3 platform_rules. Any other kind reads user_agreement or
 * user_agreements, depending on whether the activity's type is "1" or "2". Kinds 0 to 3 load the
 * HTML as it arrives, while the default kind first passes it through AppUtils.wrapHtml.
 */
package com.belsavo.hezuoshang.wode;

import android.webkit.WebView;

import java.util.HashMap;

import app.http.HttpCallback;
import app.util.AppUtils;

public final class XieyiResultCallback extends HttpCallback {
    public final int kind;
    public final XieyiAty activity;

    public XieyiResultCallback(XieyiAty activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response, Exception error) {
        HashMap result;
        String text;
        WebView webView;
        switch(this.kind) {
            case 0:
                // Every kind acts only when there is no error and code is "1". Otherwise the
                // WebView keeps what it showed before.
                if (error == null) {
                    result = AppUtils.parseJsonMap(response);
                    // The code is cast to String and then compared with equals, so a reply without
                    // a code key throws NullPointerException instead of being skipped.
                    text = (String)result.get("code");
                    if (text.equals("1")) {
                        HashMap data = AppUtils.parseJsonMap((String)result.get("data"));
                        webView = this.activity.webview;
                        text = (String)data.get("guide");
                        // With a null base URL the WebView uses about:blank as the base, so
                        // relative links or image paths inside the HTML do not resolve.
                        webView.loadDataWithBaseURL((String)null, text, "text/html", "utf-8", (String)null);
                    }
                    break;
                }

                return;
            case 1:
                if (error == null) {
                    result = AppUtils.parseJsonMap(response);
                    text = (String)result.get("code");
                    if (text.equals("1")) {
                        HashMap data = AppUtils.parseJsonMap((String)result.get("data"));
                        webView = this.activity.webview;
                        text = (String)data.get("service_agreement");
                        // Same steps as kind 0, but reading service_agreement.
                        webView.loadDataWithBaseURL((String)null, text, "text/html", "utf-8", (String)null);
                    }
                    break;
                }

                return;
            case 2:
                if (error == null) {
                    result = AppUtils.parseJsonMap(response);
                    text = (String)result.get("code");
                    if (text.equals("1")) {
                        HashMap data = AppUtils.parseJsonMap((String)result.get("data"));
                        webView = this.activity.webview;
                        // Same steps again, reading description.
                        text = (String)data.get("description");
                        webView.loadDataWithBaseURL((String)null, text, "text/html", "utf-8", (String)null);
                    }
                    break;
                }

                return;
            case 3:
                if (error == null) {
                    result = AppUtils.parseJsonMap(response);
                    text = (String)result.get("code");
                    if (text.equals("1")) {
                        HashMap data = AppUtils.parseJsonMap((String)result.get("data"));
                        webView = this.activity.webview;
                        // Same steps again, reading platform_rules.
                        text = (String)data.get("platform_rules");
                        webView.loadDataWithBaseURL((String)null, text, "text/html", "utf-8", (String)null);
                    }
                    break;
                }

                return;
            // Reached by kind 4 and by any other value outside 0 to 3.
            default:
                if (error == null) {
                    result = AppUtils.parseJsonMap(response);
                    text = (String)result.get("code");
                    if (text.equals("1")) {
                        HashMap data = AppUtils.parseJsonMap((String)result.get("data"));
                        XieyiAty aty = this.activity;
                        String agreement;
                        // type is compared as a string, and a type other than "1" or "2" loads
                        // nothing.
                        if (aty.type.equals("1")) {
                            agreement = (String)data.get("user_agreement");
                            aty.webview.loadDataWithBaseURL((String)null, AppUtils.wrapHtml(agreement), "text/html", "utf-8", (String)null);
                        } else if (aty.type.equals("2")) {
                            agreement = (String)data.get("user_agreements");
                            aty.webview.loadDataWithBaseURL((String)null, AppUtils.wrapHtml(agreement), "text/html", "utf-8", (String)null);
                        }
                    }
                }
        }

    }
}
