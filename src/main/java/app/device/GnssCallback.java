/*
 * Defines a GNSS event callback whose nine hooks all do nothing by default, so subclasses override
 * only the events they need.
 */
package app.device;

import android.location.GnssMeasurementsEvent;
import android.location.GnssStatus;

public abstract class GnssCallback {

    /**
     * A single shared instance, created when the class loads.
     */
    public static final GnssNoopCallback noopCallback = new GnssNoopCallback();

    public void onFirstFix(int ttffMillis) { }

    public void onSatelliteStatusChanged(GnssStatus status) { }

    public void onGnssStarted() { }

    public void onGnssStopped() { }

    public void onMeasurementsReceived(GnssMeasurementsEvent event) { }

    public void onNmeaReceived(String nmea) { }

    public void onMeasurementsStatusChanged(int status) { }

    public void onGnssEnabled() { }

    public void onGnssDisabled() { }

}
