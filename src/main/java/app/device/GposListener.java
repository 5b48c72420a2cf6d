/*
 * Holds the GPS provider's view of the GNSS engine. onGnssEvent records each event code and time.
 * For satellite status it counts the satellites in view and those used in the fix, then passes the
 * status on to GnssSnrStats. parseCoordinate converts NMEA degree-minute text into decimal
 * degrees.
 */
package app.device;

import android.location.GnssStatus;
import android.location.Location;

import app.trace.CoreLog;

/**
 * State of the GPS provider as the GNSS callbacks see it: the latest position parsed from NMEA
 * (location), the GNSS engine state, whether raw measurements are wanted and the worker that
 * takes them.
 */
public class GposListener {
    /** Set once the GNSS callbacks were registered for the first time. */
    public static volatile boolean initialized;
    public final Location location = new Location("gps");
    public volatile boolean measurementsEnabled;
    public WorkerThread worker;
    /** 1 started, 2 stopped, 3 first fix seen, 4 satellites reported; 0 before any event. */
    public volatile int gnssState;
    public volatile int satelliteCount;
    public volatile int usedSatelliteCount;
    public volatile long lastEventTime;

    /**
     * An NMEA coordinate (ddmm.mmmm or dddmm.mmmm) in decimal degrees, e.g. "4807.038" is 48 +
     * 7.038 / 60 = 48.1173. Throws NumberFormatException for text that is not a number.
     */
    public static double parseCoordinate(String text) {
        double value = Double.parseDouble(text);
        // Integer division by 100 splits off the degrees and leaves the minutes. For "12345.6"
        // that is 123 degrees and 45.6 minutes, giving 123.76.
        int degrees = (int) (value / 100);
        double minutes = value - degrees * 100;
        return degrees + minutes / 60.0;
    }

    /** GNSS engine events: 1 started, 2 stopped, 3 first fix, 4 satellite status (obj). */
    public void onGnssEvent(int code, Object obj) {
        // Any event marks the callbacks as registered.
        initialized = true;
        gnssState = code;
        lastEventTime = System.currentTimeMillis();
        // Satellite counts change only on code 4 with a GnssStatus; other events keep the last
        // counts.
        if (code == 4 && obj instanceof GnssStatus) {
            GnssStatus status = (GnssStatus) obj;
            int used = 0;
            for (int i = 0; i < status.getSatelliteCount(); i++) {
                if (status.usedInFix(i)) {
                    used++;
                }
            }
            // Both counts are written after the loop, so a reader never sees a partly counted used
            // value.
            satelliteCount = status.getSatelliteCount();
            usedSatelliteCount = used;
            GnssSnrStats.getInstance().updateFromGnssStatus(code, lastEventTime, status);
        }
        if (CoreLog.enabled) {
            CoreLog.debug("TxGpsProvider", "gnss event " + code + ", sats=" + satelliteCount + "/" + usedSatelliteCount);
        }
    }
}
