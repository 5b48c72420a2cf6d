/*
 * Records the outcome of one HTTP exchange in bundle for the caller to read. It also forwards the
 * outcome to listener when one is set.
 */
package app.device;

import android.os.Bundle;

import listener.ViewListener;

/**
 * Collects one HTTP exchange into a Bundle ("code", "result") and tells the upload listener how
 * it ended. kind 1 counts any 2xx status as success.
 */
public final class BundleResponseHandler {
    public final Bundle bundle;
    public final ViewListener listener;
    public final int kind;

    public BundleResponseHandler(Bundle bundle, ViewListener listener, int kind) {
        this.bundle = bundle;
        this.listener = listener;
        this.kind = kind;
    }

    public void onResponse(int code, String body) {
        bundle.putInt("code", code);
        // The body is stored for every status, not just 2xx, and null becomes "".
        bundle.putString("result", body == null ? "" : body);
        if (listener == null) {
            return;
        }
        if (code >= 200 && code < 300) {
            listener.onSuccess(body == null ? "" : body);
        } else {
            listener.onStringEvent("http " + code);
        }
    }

    public void onError(Throwable error) {
        // -1 is the same default that BankListCallback reads, so there an error and no response
        // look alike.
        bundle.putInt("code", -1);
        bundle.putString("result", "");
        if (listener != null) {
            listener.onStringEvent(String.valueOf(error));
        }
    }
}
