/*
 * Static helpers built on the app instance and the HTTP client's main-thread handler. cancel drops
 * a pending timeout Runnable, and getNetworkType classifies the active connection as a string.
 * getNetworkStatus maps that string onto the NetworkStatus enum. getNetworkStatus depends on the
 * exact strings getNetworkType returns, so the two must change together.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belsavo.hezuoshang.MyApp;

import app.http.HttpClient;

/**
 * 网络状态与请求超时任务的工具。
 */
public final class NetworkMonitor {

    private NetworkMonitor() {
    }

    /**
     * 取消已排在主线程上的超时任务，task 为空时不做任何事。
     */
    public static void cancel(Runnable task) {
        if (task != null) {
            // Removes pending posts of this same Runnable instance only; a task that already ran
            // is unaffected.
            HttpClient.getMainHandler().removeCallbacks(task);
        }
    }

    /**
     * 当前网络类型："wifi"、"mobile"、"other"，无网络或无法判断时为 "none"。
     */
    public static String getNetworkType() {
        Context context = MyApp.instance;
        if (context == null) {
            // Before the application instance exists, this reports no network instead of failing.
            return "none";
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not connected also counts as none.
        if (info == null || !info.isConnected()) {
            return "none";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            // Any other transport type, such as ethernet, lands here.
            default:
                return "other";
        }
    }
    /**
     * The same as getNetworkType(), as a NetworkStatus.
     */
    public static app.device.NetworkStatus getNetworkStatus() {
        String type = getNetworkType();
        if ("wifi".equals(type)) {
            return app.device.NetworkStatus.NETWORK_WIFI;
        } else if ("mobile".equals(type)) {
            return app.device.NetworkStatus.NETWORK_MOBILE;
        } else if ("none".equals(type)) {
            return app.device.NetworkStatus.NETWORK_NONE;
        }
        // "other" and any unexpected string both become NETWORK_OTHER.
        return app.device.NetworkStatus.NETWORK_OTHER;
    }
}
