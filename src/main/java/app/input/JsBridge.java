/*
 * Exposes methods that JavaScript in a WebView can call. handleLinkClick opens the dialer for
 * "tel:" URLs and an app chooser for "mailto:" URLs, ignores every other scheme, and reports
 * problems through showToast, which scripts can also call directly.
 */
package app.input;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.belsavo.hezuoshang.base.BaseAty;

/**
 * JS 桥接器
 */
public final class JsBridge {
    public final BaseAty activity;

    public JsBridge(BaseAty activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void handleLinkClick(String url) {
        // The activity is the context for both the intents and the toasts.
        Context context = this.activity;
        
        // The prefix check is case-sensitive, so a URL such as "TEL:123" is ignored.
        if (url.startsWith("tel:")) {
            String phoneNum = url.substring(4);
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phoneNum));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                
                // The app checks that some app can handle the intent before starting it, and shows
                // a toast when none can.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                } else {
                    showToast("未找到拨号应用");
                }
            } catch (Exception e) {
                showToast("无法拨打电话");
                e.printStackTrace();
            }
        }
        
        else if (url.startsWith("mailto:")) {
            String email = url.substring(7);
            try {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:" + email));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    // The availability check uses the plain mailto intent, and the chooser wrapper
                    // then lets the user pick the mail app.
                    context.startActivity(Intent.createChooser(intent, "选择邮件应用"));
                } else {
                    showToast("未找到邮件应用");
                }
            } catch (Exception e) {
                showToast("无法发送邮件");
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
