/*
 * A lazily created singleton buffer of text records. write appends under the BaseModule lock and
 * trims from the front, so at most maxCount records remain.
 */
package app.device;

import java.util.ArrayList;

/**
 * Keeps the latest raw GNSS measurement lines (at most maxCount) for diagnosis; only while the
 * module is enabled.
 */
public final class GnssRecorder extends BaseModule {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance.
     */
    private static volatile GnssRecorder instance;
    public int maxCount = 600;
    public final ArrayList<String> lines = new ArrayList<>();

    public static GnssRecorder getInstance() {
        if (instance == null) {
            synchronized (GnssRecorder.class) {
                if (instance == null) {
                    instance = new GnssRecorder();
                }
            }
        }
        return instance;
    }

    @Override
    public CacheEntry createTask() {
        return new TxCacheEntry();
    }

    public String getTag() {
        return "TxGnssRecorder";
    }

    /** Adds one record; the oldest is dropped beyond maxCount. */
    public void write(String record) {
        synchronized (lock) {
            lines.add(record);
            // A loop rather than a single removal also trims correctly after maxCount was lowered.
            // Each removal at index 0 shifts the rest of the list.
            while (lines.size() > maxCount && !lines.isEmpty()) {
                lines.remove(0);
            }
        }
    }
}
