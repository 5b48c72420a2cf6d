/*
 * Keeps the latest cell, Wi-Fi scan, GPS fix and coordinates in fields and turns them into a JSON
 * location request on its handler's thread. Callers ask for a request through requestJson, which
 * posts message 3999. The handler's onMessage then calls buildRequest, stores the result in
 * lastRequest and passes it to requestListener. Message 7999 only reposts 3999, so both paths
 * share one queue slot. start and stop attach and detach the bus observer, and stop also drops any
 * queued messages.
 */
package app.device;

import android.location.Location;
import android.net.wifi.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.map.geolocation.TencentLocationRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.trace.CoreLog;

/**
 * The network location manager: it follows the cells, Wi-Fi scans, GPS fixes and network state
 * arriving on the data bus (see BusEventObserver type 0) and, when they changed enough, builds the
 * location request (message 3999) from what it currently sees. The request goes to
 * requestListener; message 7999 (network back) builds it again.
 */
public final class LocationManagerImpl {
    public static final int MSG_REQUEST = 3999;
    public static final int MSG_NETWORK_BACK = 7999;

    /** Receives each built location request. */
    public interface RequestListener {
        void onRequest(JSONObject request);
    }

    public final WifiScanContext wifiHolder;
    public final TencentLocationRequest config;
    public Handler handler;
    public CellEvent lastCell;
    public final ArrayList<CellEvent> cellHistory = new ArrayList<>();
    public String lastCellKey = "";
    public WifiScanEvent lastWifi;
    /** When the last Wi-Fi scan similar to its predecessor arrived; -1 forces the next request. */
    public long lastWifiTime = -1;
    /** 2 while Wi-Fi is off or cannot scan. */
    public int wifiState;
    public BackPressListener backPressListener;
    public volatile Location lastGps;
    public volatile double latitude = Double.NaN;
    public volatile double longitude = Double.NaN;
    public volatile JSONObject lastRequest;
    public RequestListener requestListener;
    public final BusEventObserver observer = new BusEventObserver(0, this);

    public LocationManagerImpl(WifiScanContext wifiHolder, TencentLocationRequest config, Looper looper) {
        this.wifiHolder = wifiHolder;
        this.config = config;
        // Without a looper the handler runs on the main thread, so buildRequest and the listener
        // run there too.
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                onMessage(msg.what);
            }
        };
    }

    /** Starts following the data bus. */
    public void start() {
        ((EventObservable) ObserverHub.getInstance().observable).addObserver(observer);
    }

    public void stop() {
        ((EventObservable) ObserverHub.getInstance().observable).deleteObserver(observer);
        if (handler != null) {
            // A null token removes every pending message, so a queued 3999 or 7999 is dropped.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /** A GPS fix from the data bus (event 10002). */
    public static void onRegisterClick(LocationManagerImpl mgr, RegisterClickListener event) {
        if (event.location == null) {
            return;
        }
        // The raw fix is kept, and its coordinates also go into latitude and longitude, which
        // buildRequest reads.
        mgr.lastGps = event.location;
        mgr.updateLocation(event.location.getLatitude(), event.location.getLongitude());
        LocationStatistics.INSTANCE.preJsGpsCount++;
    }

    /** Asks for a location request to be built (once, however often it is asked before it runs). */
    public void requestJson(int what) {
        Handler h = handler;
        if (h != null) {
            // Removing first collapses repeated calls: three calls before the handler runs leave
            // one message and build one request.
            h.removeMessages(what);
            h.sendEmptyMessage(what);
        }
    }

    public void scheduleMessage(int what, long delayMillis) {
        Handler h = handler;
        if (h != null) {
            // Replaces any earlier pending message of the same code, so only the latest delay
            // counts.
            h.removeMessages(what);
            h.sendEmptyMessageDelayed(what, delayMillis);
        }
    }

    public void updateLocation(double lat, double lng) {
        this.latitude = lat;
        this.longitude = lng;
    }

    void onMessage(int what) {
        if (what == MSG_NETWORK_BACK) {
            // Going through requestJson rather than building here lets it coalesce with a 3999
            // already queued.
            requestJson(MSG_REQUEST);
        } else if (what == MSG_REQUEST) {
            try {
                JSONObject request = buildRequest();
                lastRequest = request;
                if (requestListener != null) {
                    requestListener.onRequest(request);
                }
            } catch (JSONException e) {
                // A failed build leaves lastRequest at the previous request, and the listener is
                // not called.
                if (CoreLog.enabled) {
                    CoreLog.error("TxLocationManagerImpl", "build request error", e);
                }
            }
        }
    }

    /** The request from the current cell, Wi-Fi scan and last known position. */
    public JSONObject buildRequest() throws JSONException {
        JSONObject request = new JSONObject();
        request.put("time", System.currentTimeMillis());
        // Read once into a local so every key of the cell entry comes from the same object.
        CellEvent cell = lastCell;
        if (cell != null) {
            JSONObject c = new JSONObject();
            c.put("mcc", cell.mcc).put("mnc", cell.mnc).put("lac", cell.lac).put("cid", cell.cid)
                    .put("radio", app.solver.ConnectMethod.radioOf(cell.networkType));
            request.put("cell", c);
        }
        WifiScanEvent wifi = lastWifi;
        JSONArray wifis = new JSONArray();
        // The wifis array is always present, and it is empty when no scan has arrived yet.
        if (wifi != null) {
            List<ScanResult> results = wifi.scanResults;
            for (ScanResult result : results) {
                wifis.put(new JSONObject().put("mac", result.BSSID).put("rssi", result.level));
            }
        }
        request.put("wifis", wifis);
        // NaN marks no known position: before any fix both keys are left out, while after a fix at
        // 39.9, 116.4 the request gets lat 39.9 and lng 116.4.
        if (!Double.isNaN(latitude)) {
            request.put("lat", latitude).put("lng", longitude);
        }
        return request;
    }
}
