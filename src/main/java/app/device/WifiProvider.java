/*
 * Records Wi-Fi broadcasts into two volatile fields that other threads read: the radio state from
 * state-change intents and the time of the latest scan-results intent. Other actions are ignored,
 * and appContext and handler are only stored here.
 */
package app.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;

/**
 * Listens to Wi-Fi state and scan results (registered by RunnableTask kind 19) and keeps the last
 * state for the location requests.
 */
public final class WifiProvider extends BroadcastReceiver {
    public final WifiScanContext appContext;
    public final Handler handler;
    public volatile int wifiState = WifiManager.WIFI_STATE_UNKNOWN;
    public volatile long lastScanTime;

    public WifiProvider(WifiScanContext appContext, Handler handler) {
        this.appContext = appContext;
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            // A missing extra falls back to WIFI_STATE_UNKNOWN, the same value the field starts
            // with.
            wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
        } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
            // Only the arrival time is kept; the scan results themselves are not read here.
            lastScanTime = System.currentTimeMillis();
        }
    }
}
