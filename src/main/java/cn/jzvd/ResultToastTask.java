/*
 * Shows one short toast on behalf of a network or printer callback. run casts owner to the
 * callback type its kind implies and takes the Context from it. It picks the text from payload,
 * which is a parsed reply map, a status string or a Throwable, and shows nothing when either the
 * Context or the text is missing.
 */
package cn.jzvd;

import android.content.Context;
import android.widget.Toast;

import com.belsavo.hezuoshang.adapter.ApiResponseCallback;
import com.belsavo.hezuoshang.login.ForgetPasswordCallback;
import com.belsavo.hezuoshang.shouye.GuanliFgt;
import com.belsavo.hezuoshang.shouye.PrinterStatusView;
import com.belsavo.hezuoshang.shouye.SousuoResultAty;

import java.util.Map;

/**
 * Tells the user, on the UI thread, how a request or the printer check went. kind picks the
 * screen (through owner, the callback that made this task) and payload is what to show:
 * 1 the code request's reply on the forgotten-password screen; 2 the printer's state text on the
 * print screen; 3 and 4 the reply or the failure of a goods status change on the goods list;
 * 5 and 6 the same on the search results.
 */
public final class ResultToastTask implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object payload;

    public ResultToastTask(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {
        Context context;
        String text;
        switch (kind) {
            case 1:
                context = ((ForgetPasswordCallback) owner).activity;
                text = replyMessage();
                break;
            case 2:
                context = ((PrinterStatusView) owner).printActivity;
                text = (String) payload;
                break;
            case 3:
                // For the goods list the owner's target is the GuanliFgt, and that fragment's
                // activity supplies the Context; for search results the target screen is itself
                // the Context.
                context = ((GuanliFgt) ((ApiResponseCallback) owner).target).activity;
                text = replyMessage();
                break;
            case 4:
                context = ((GuanliFgt) ((ApiResponseCallback) owner).target).activity;
                text = failureMessage();
                break;
            case 5:
                context = (SousuoResultAty) ((ApiResponseCallback) owner).target;
                text = replyMessage();
                break;
            case 6:
                context = (SousuoResultAty) ((ApiResponseCallback) owner).target;
                text = failureMessage();
                break;
            default:
                // An unknown kind shows nothing.
                return;
        }
        // A null Context or a reply map without "message", e.g. one holding only "code", yields no
        // toast rather than an empty one.
        if (context != null && text != null && text.length() > 0) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    /** The server's "message" in a parsed reply. */
    private String replyMessage() {
        // payload must be a Map here, or the cast throws ClassCastException.
        Object message = ((Map) payload).get("message");
        return message == null ? null : message.toString();
    }

    private String failureMessage() {
        Throwable error = (Throwable) payload;
        // Falls back to toString, so an exception with no message still shows its class name.
        return error.getMessage() != null ? error.getMessage() : error.toString();
    }
}
