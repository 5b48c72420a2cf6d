/*
 * Holds the location service's shared state in one object, publishes the newest instance in
 * current, and performs the blocking HTTP exchanges of the request thread. initAppStatus sets the
 * global app context and reads the device id before marking the app status ready. send opens a new
 * connection for every call and returns the reply in a Bundle.
 */
package app.device;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;

/**
 * Shared state of the location service: the context and system services, the crypto engine, the
 * request statistics, and a blocking HTTP send for the request thread. initLatch opens once the
 * background init (RunnableTask kind 24) is done.
 */
public final class WifiScanContext {
    /**
     * Set by each constructor call, so it refers to the most recently built instance.
     */
    public static WifiScanContext current;

    public final Context context;
    public final WifiManager wifiManager;
    public final CryptoEngine cryptoEngine = new CryptoEngine();
    public final RequestStats stats = new RequestStats();
    public final CountDownLatch initLatch = new CountDownLatch(1);
    public volatile boolean appStatusReady;
    /** The app's listener for location results; dead reckoning runs only while one is set. */
    public volatile Object locationListener;

    public WifiScanContext(Context context) {
        // Keeping the application context means this long-lived object does not hold an Activity
        // alive.
        this.context = context.getApplicationContext();
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        current = this;
    }

    /** Reads what the service needs to know about the app before its first request. */
    public void initAppStatus() {
        // The global context is set before getDeviceId runs and appStatusReady is written last, so
        // a thread that sees the volatile flag true also sees the first two steps done.
        AppContext.context = context;
        DeviceInfo.getDeviceId();
        appStatusReady = true;
    }

    /**
     * Sends body to url (mode 1 POST, else GET) and returns the reply as "result" (plus the HTTP
     * status as "code"). Throws IOException when the exchange fails.
     */
    public Bundle send(int mode, String url, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Both timeouts are 15 s, so a stalled server makes the call fail with an IOException
            // instead of blocking the request thread without end.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (mode == 1) {
                // A null body is sent as zero bytes; fixed-length streaming sets Content-Length
                // and writes the body without buffering it first.
                byte[] data = body == null ? new byte[0] : body;
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(data.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(data);
                } finally {
                    out.close();
                }
            }
            // Any mode other than 1 writes no body and keeps the connection's default GET;
            // getResponseCode completes the exchange either way.
            int code = connection.getResponseCode();
            Bundle bundle = new Bundle();
            bundle.putInt("code", code);
            // HttpUtils reads the body for the given code; req_key is null when the reply has no
            // such header.
            bundle.putString("result", HttpUtils.readBody(connection, code));
            bundle.putString("req_key", connection.getHeaderField("req_key"));
            return bundle;
        } finally {
            // disconnect runs on success and on failure, so the connection is released after the
            // bundle holds the reply or when an exception leaves the method.
            connection.disconnect();
        }
    }
}
