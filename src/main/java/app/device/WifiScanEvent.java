/*
 * Wraps a list of Wi-Fi scan results for the data bus under type 10004, never holding a null list.
 */
package app.device;

import android.net.wifi.ScanResult;

import java.util.ArrayList;

/** A Wi-Fi scan (type 10004) and the cell seen with it. EMPTY stands for "no scan available". */
public final class WifiScanEvent extends BusEvent {
    /**
     * One shared instance, so its list and cellInfo are the same objects for every holder of
     * EMPTY.
     */
    public static final WifiScanEvent EMPTY = new WifiScanEvent(new ArrayList<ScanResult>());

    public final ArrayList<ScanResult> scanResults;
    public CellEvent cellInfo;

    public WifiScanEvent(ArrayList<ScanResult> scanResults) {
        // A null list is replaced by an empty one, so size() in toString and receivers' loops
        // cannot hit null.
        this.scanResults = scanResults == null ? new ArrayList<ScanResult>() : scanResults;
    }

    @Override
    public int getType() {
        return 10004;
    }

    @Override
    public String toString() {
        return "WifiScanEvent{size=" + scanResults.size() + "}";
    }
}
