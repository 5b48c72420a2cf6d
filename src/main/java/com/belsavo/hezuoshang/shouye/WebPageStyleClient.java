/*
 * Sets the page text colour after each load. When the WebView reports a finished page, the default
 * handling runs first. Then a script sets the body's text colour to #595959, the same for every
 * type value. The null callback discards the script's result.
 */
package com.belsavo.hezuoshang.shouye;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebPageStyleClient extends WebViewClient {
   public final int type;

   public WebPageStyleClient(int type) {
      super();
      this.type = type;
   }

   @Override
   public final void onPageFinished(WebView view, String url) {
      switch (this.type) {
         case 0:
            super.onPageFinished(view, url);
            view.evaluateJavascript("document.body.style.color = '#595959';", null);
            break;
         default:
            super.onPageFinished(view, url);
            view.evaluateJavascript("document.body.style.color = '#595959';", null);
      }
   }
}
