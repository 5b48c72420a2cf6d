/*
 * Keeps a process-wide snapshot of GNSS signal strength. Under the inherited lock,
 * updateFromGnssStatus rebuilds two sorted C/N0 lists, one for all satellites and one for
 * satellites used in the fix. It then stores the counts, the medians and the caller's time in
 * volatile fields so they can be read without locking. getInstance creates the single instance,
 * with its lists, on first use.
 */
package app.device;

import android.location.GnssStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public final class GnssSnrStats extends BaseModule {

    public static volatile GnssSnrStats instance;
    public volatile int satelliteCount;
    public volatile int snrCount;
    public volatile int usedCount;
    public volatile int status;
    public volatile long updateTime;
    public volatile float medianSnr;
    public volatile float medianUsedSnr;
    public volatile long timestamp;
    public ArrayList snrValues;
    public ArrayList usedSnrValues;
    public HashSet seenSatIds;

    /**
     * Expects a list of Floats already sorted ascending; an empty list gives 0. Four values 20,
     * 30, 35, 40 give (30 + 35) / 2 = 32.5, and three values 20, 30, 35 give index 1, which is 30.
     */
    public static float median(ArrayList values) {
        int size = values.size();
        if (size == 0) {
            return 0.0f;
        }
        if (size % 2 == 0) {
            int half = size / 2;
            return (((Float) values.get(half - 1)).floatValue() + ((Float) values.get(half)).floatValue()) / 2.0f;
        }
        int middle = (size - 1) / 2;
        return ((Float) values.get(middle)).floatValue();
    }

    public static GnssSnrStats getInstance() {
        // Double-checked locking: the lists are created before the volatile instance is published,
        // so no caller sees null lists.
        if (instance == null) {
            synchronized (GnssSnrStats.class) {
                if (instance == null) {
                    GnssSnrStats gnssSnrStats = new GnssSnrStats();
                    gnssSnrStats.snrValues = new ArrayList();
                    gnssSnrStats.usedSnrValues = new ArrayList();
                    gnssSnrStats.seenSatIds = new HashSet();
                    instance = gnssSnrStats;
                }
            }
        }
        return instance;
    }

    @Override
    public final CacheEntry createTask() {
        return new TxCacheEntry();
    }

    public final void updateFromGnssStatus(int type, long time, Object obj) {
        // A null status leaves the previous snapshot untouched.
        if (obj == null) {
            return;
        }
        synchronized (lock) {
            this.snrValues.clear();
            this.usedSnrValues.clear();
            this.seenSatIds.clear();
            this.status = 2;
            GnssStatus gnssStatus = (GnssStatus) obj;
            int index = 0;
            int count = 0;
            while (index < gnssStatus.getSatelliteCount()) {
                try {
                    int svid = gnssStatus.getSvid(index);
                    // constellation type and svid together identify a satellite
                    int constellationType = (gnssStatus.getConstellationType(index) * 1000) + svid;
                    // A repeated constellation/svid pair within one status is counted once; for
                    // example, type 5 with svid 12 gives key 5012 both times.
                    if (!this.seenSatIds.contains(constellationType)) {
                        this.seenSatIds.add(constellationType);
                        float cn0DbHz = gnssStatus.getCn0DbHz(index);
                        // Used satellites enter the used list even when their C/N0 is zero, while
                        // the all-satellite list skips values that are approximately zero.
                        if (gnssStatus.usedInFix(index)) {
                            this.usedSnrValues.add(Float.valueOf(cn0DbHz));
                        }
                        count++;
                        if (!FloatUtil.approxEquals(cn0DbHz, 0.0f)) {
                            this.snrValues.add(Float.valueOf(cn0DbHz));
                        }
                    }
                    index++;
                    continue;
                } catch (Throwable ignored) {
                }
                // Any exception from the status accessors ends the scan, and the stats are then
                // computed from the satellites read so far.
                break;
            }
            // Sorting must come before median, because median picks values by position.
            Collections.sort(this.snrValues);
            Collections.sort(this.usedSnrValues);
            this.timestamp = time;
            this.satelliteCount = count;
            this.snrCount = this.snrValues.size();
            this.usedCount = this.usedSnrValues.size();
            this.medianSnr = median(this.snrValues);
            this.medianUsedSnr = median(this.usedSnrValues);
        }
    }
}
