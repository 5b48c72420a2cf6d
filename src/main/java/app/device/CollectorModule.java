/*
 * Builds one text line per Wi-Fi scan, with the given cells, and keeps the newest MAX_REPORTS
 * lines in reports. The method is synchronized, so concurrent scans add whole lines.
 */
package app.device;

import android.net.wifi.ScanResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects Wi-Fi scans (with the cells seen shortly before) for the location data upload. thread
 * is the provider that also wants the raw scans (message 102). Reports are kept as lines
 * "key|time|bssid_level;...|cells" and at most MAX_REPORTS are kept.
 */
public class CollectorModule extends LifecycleModule {
    public static final int MAX_REPORTS = 50;
    public ProviderBase thread;
    public final ArrayList<String> reports = new ArrayList<>();

    public synchronized void reportWifi(String key, List<ScanResult> wifiResults, ArrayList cells) {
        StringBuilder sb = new StringBuilder();
        sb.append(key).append('|').append(System.currentTimeMillis()).append('|');
        for (int i = 0; i < wifiResults.size(); i++) {
            ScanResult result = wifiResults.get(i);
            if (i > 0) {
                sb.append(';');
            }
            // Colons are dropped, so a BSSID "aa:bb:cc:dd:ee:ff" at level -60 becomes
            // "aabbccddeeff_-60". A null BSSID leaves only "_-60".
            sb.append(result.BSSID == null ? "" : result.BSSID.replace(":", "")).append('_').append(result.level);
        }
        sb.append('|');
        if (cells != null) {
            for (int i = 0; i < cells.size(); i++) {
                if (i > 0) {
                    sb.append(';');
                }
                // Each cell is written using its toString.
                sb.append(cells.get(i));
            }
        }
        reports.add(sb.toString());
        // The oldest lines go first; for example, the 51st report removes index 0.
        while (reports.size() > MAX_REPORTS) {
            reports.remove(0);
        }
        if (MiscUtils.isLogEnabled()) {
            MiscUtils.logDebug("TxCoreDC", "reportWifi " + wifiResults.size() + "," + (cells == null ? 0 : cells.size()));
        }
    }
}
