/*
 * Intercepts navigations in a WebView. It sends "tel:", "mailto:" and http or https URLs to
 * outside apps and returns true so the WebView does not load them. Both shouldOverrideUrlLoading
 * overloads route to handleUrl. Each time a page finishes loading while pageReady is false, a
 * TaskRunnable is posted on the view to run 300 ms later.
 */
package app.input;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.compat.TaskRunnable;

import com.belsavo.hezuoshang.base.BaseAty;

/**
 * WebView 链接打开处理
 */
public final class LinkWebViewClient extends WebViewClient {
    public final BaseAty activity;
    //为 true 时页面加载完成后不再延迟执行任务
    public boolean pageReady = false;

    public LinkWebViewClient(BaseAty activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUrl(request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(url);
    }

    public boolean handleUrl(String url) {
        // A null URL returns false, which leaves navigation to the WebView.
        if (url == null) return false;

        // The helper methods catch their own exceptions, so this catch only covers failures in the
        // prefix checks; any such failure falls through to false.
        try {
            //电话
            if (url.startsWith("tel:")) {
                dialPhone(url.substring(4));
                return true;
            }

            //邮箱
            if (url.startsWith("mailto:")) {
                sendMail(url.substring(7));
                return true;
            }

            //http/https 链接
            if (url.startsWith("http://") || url.startsWith("https://")) {
                openExternalUrl(url);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Other schemes, such as "file:" or "about:", return false, and the WebView loads them
        // itself.
        return false;
    }

    //拨打电话
    public void dialPhone(String phone) {
        Context context = this.activity;
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // No handler check is made here; when no dialer exists, startActivity throws and the
            // toast below is shown.
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "无法拨打电话", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    //发送邮件
    public void sendMail(String email) {
        Context context = this.activity;
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:" + email));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The handler check is made on the chooser intent rather than on the mailto intent
            // inside it.
            Intent chooser = Intent.createChooser(intent, "选择邮件应用");
            if (chooser.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(chooser);
            } else {
                Toast.makeText(context, "未找到邮件应用", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, "无法打开邮件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    //打开外部http/https 链接
    private void openExternalUrl(String url) {
        Context context = this.activity;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // As with dialPhone, a missing browser is reported by the exception toast rather than
            // by a check beforehand.
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "无法打开链接", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        //未标记时延迟 300ms 执行任务
        if (!pageReady) view.postDelayed(new TaskRunnable(this, view, 28, false), 300);
    }
}
