/*
 * Runs the request chosen by kind, and only kind 2 does anything. It posts to navUrl and hands the
 * response body to callback as bytes, or reports the status code on failure.
 */
package app.device;

import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Background requests of the RTK code. kind 2 fetches navigation (ephemeris) data for the
 * systems named in the "ephSystem" header and passes it to an RtkNavCallback.
 */
public final class BankListCallback implements Runnable {
    /** Address of the navigation data service; a setting so tests can point it elsewhere. */
    public static volatile String navUrl = "https://corssdk.map.qq.com/nav";

    public final int kind;
    public final HashMap headers;
    public final NavCallback callback;

    public BankListCallback(int kind, HashMap headers) {
        // The callback defaults to a new RtkNavCallback.
        this(kind, headers, new RtkNavCallback());
    }

    public BankListCallback(int kind, HashMap headers, NavCallback callback) {
        this.kind = kind;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (kind != 2) {
            return;
        }
        Bundle bundle = new Bundle();
        HttpUploader.post(navUrl, null, 0, false, headers, new BundleResponseHandler(bundle, null, 1));
        // The bundle is read right after post returns. If it was not filled by then, the code
        // reads as -1 and the request counts as a failure.
        int code = bundle.getInt("code", -1);
        String body = bundle.getString("result", "");
        if (code >= 200 && code < 300 && body != null && !body.isEmpty()) {
            // ISO-8859-1 maps each char from 0 to 255 to one byte of the same value.
            callback.onNavData(body.getBytes(StandardCharsets.ISO_8859_1));
        } else {
            callback.onNavFail("code=" + code);
        }
    }
}
