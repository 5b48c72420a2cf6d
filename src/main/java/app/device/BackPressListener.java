/*
 * A shared per-key record of reported cells and the latest cell and Wi-Fi data. accept removes
 * duplicate cell ids within a key, and notifyChange passes a change on to every listener.
 */
package app.device;

import android.net.wifi.ScanResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The location data reporter: keeps the recently seen cells and Wi-Fi scans for its collector
 * (provider) under the current upload key. All fields are used under lock.
 */
public final class BackPressListener {
    public final Object lock = new Object();
    public CollectorModule provider;
    public String key;
    public ArrayList cachedCells;
    public long lastCollectTime;
    public ManjianConfirmClickListener lastCellItem;
    public List<ScanResult> lastWifiList;
    public long lastWifiTime;
    /**
     * The list is copy-on-write, so listeners can be added or removed while notifyChange is
     * iterating.
     */
    public final CopyOnWriteArrayList<Runnable> changeListeners = new CopyOnWriteArrayList<>();
    private final HashSet<String> seen = new HashSet<>();
    private String seenKey;

    /**
     * Whether id (e.g. "lac_cid") is new under key; ids are remembered until the key changes,
     * so each cell is reported once per key.
     */
    public boolean accept(String id, String key) {
        // A null key counts as a key of its own, so switching from "a" to null also clears the
        // set.
        if (key == null ? seenKey != null : !key.equals(seenKey)) {
            seen.clear();
            seenKey = key;
        }
        // Set.add returns false for an id already seen under this key.
        return seen.add(id);
    }

    /** Tells the listeners that the current cell changed. */
    public void notifyChange() {
        for (Runnable listener : changeListeners) {
            listener.run();
        }
    }
}
