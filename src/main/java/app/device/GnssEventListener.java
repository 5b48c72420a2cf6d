/*
 * Translates platform GNSS callbacks into event codes for the owning GposListener: 1 started, 2
 * stopped, 3 first fix, and 4 satellite status carrying the GnssStatus. Raw measurements are
 * optionally written to GnssRecorder and then posted to the owner's worker thread as message 6001.
 * NMEA RMC sentences are parsed directly into the owner's location object. The other callbacks
 * only log when CoreLog is enabled.
 */
package app.device;

import android.location.GnssMeasurementsEvent;
import android.location.GnssStatus;
import android.os.Build;

import app.message.MessageSender;
import app.trace.CoreLog;

public final class GnssEventListener extends GnssCallback {
    public final GposListener owner;

    public GnssEventListener(GposListener gposListener) {
        this.owner = gposListener;
    }

    @Override
    public final void onGnssStarted() {
        this.owner.onGnssEvent(1, null);
        if (CoreLog.enabled) {
            CoreLog.debug("TxGpsProvider", "onGnssStatusStarted");
        }
    }

    @Override
    public final void onGnssStopped() {
        this.owner.onGnssEvent(2, null);
        if (CoreLog.enabled) {
            CoreLog.debug("TxGpsProvider", "onGnssStatusStopped");
        }
    }

    @Override
    public final void onFirstFix(int ttffMillis) {
        // The time-to-first-fix value is not forwarded; the owner receives only code 3.
        this.owner.onGnssEvent(3, null);
        if (CoreLog.enabled) {
            CoreLog.debug("TxGpsProvider", "onGnssStatusFirstFix");
        }
    }

    @Override
    public final void onSatelliteStatusChanged(GnssStatus gnssStatus) {
        this.owner.onGnssEvent(4, gnssStatus);
        if (CoreLog.enabled) {
            CoreLog.debug("TxGpsProvider", "onGnssSatelliteStatusChanged");
        }
    }

    @Override
    public final void onMeasurementsStatusChanged(int status) {
        if (CoreLog.enabled) {
            CoreLog.debug("TxGpsProvider", "onGnssMeasurementsStatusChanged: " + status);
        }
    }

    @Override
    public final void onGnssDisabled() {
        if (CoreLog.enabled) {
            CoreLog.info("TxGpsProvider", "SDK Version >= 24, gpsStatus disabled, use gnssStatus instead");
        }
    }

    @Override
    public final void onMeasurementsReceived(GnssMeasurementsEvent gnssMeasurementsEvent) {
        if (CoreLog.enabled) {
            CoreLog.debug("TxGpsProvider", "onGnssMeasurementsReceived");
        }
        GposListener gposListener = this.owner;
        System.currentTimeMillis();
        boolean initialized = GposListener.initialized;
        int sdkInt = Build.VERSION.SDK_INT;
        // Events missing a clock or a measurement list are dropped before any recording or
        // forwarding.
        if (gnssMeasurementsEvent == null || gnssMeasurementsEvent.getClock() == null || gnssMeasurementsEvent.getMeasurements() == null) {
            if (CoreLog.enabled) {
                CoreLog.info("TxGpsProvider", "eventArgs is null");
                return;
            }
            return;
        }
        GnssRecorder recorder = GnssRecorder.getInstance();
        try {
            // Recording needs the recorder enabled, a positive maxCount and API 26 or higher.
            // Formatting or writing errors are logged and do not stop forwarding.
            if (recorder.isEnabled() && recorder.maxCount > 0 && sdkInt >= Build.VERSION_CODES.O) {
                String measurements = org.slf4j.helpers.LocationLog.formatMeasurements(gnssMeasurementsEvent);
                if (CoreLog.enabled) {
                    CoreLog.debug(recorder.getTag(), "meas len: " + measurements.length());
                }
                recorder.write(measurements);
            }
        } catch (Exception e) {
            if (CoreLog.enabled) {
                CoreLog.error(recorder.getTag(), "", e);
            }
        }
        GposListener gposListener2 = this.owner;
        // Forwarding needs the owner's measurementsEnabled flag and a live worker; otherwise the
        // event is discarded after optional recording.
        if (gposListener2.measurementsEnabled) {
            WorkerThread worker = gposListener2.worker;
            if (worker != null) {
                MessageSender.send(worker.getHandler(), 6001, 0, 0, gnssMeasurementsEvent);
            }
        }
    }

    @Override
    public final void onNmeaReceived(String nmea) {
        GposListener gposListener = this.owner;
        boolean initialized = GposListener.initialized;
        if (nmea != null && nmea.length() > 5) {
            System.currentTimeMillis();
            int indexOf = nmea.indexOf(",");
            String sentenceType = indexOf <= 0 ? null : nmea.substring(0, indexOf).trim();
            // Accepts only RMC sentences from the four listed talker prefixes. The text before the
            // first comma must exceed five characters and have 'R' as its fourth character.
            if (sentenceType != null && sentenceType.length() > 5 && sentenceType.charAt(3) == 'R' && ("$GPRMC".equals(sentenceType) || "$GNRMC".equals(sentenceType) || "$BDRMC".equals(sentenceType) || "$GLRMC".equals(sentenceType))) {
                String[] fields = nmea.split(",");
                // Field 2 must be "A" (active fix), as in
                // "$GPRMC,123519,A,4807.038,N,01131.000,E,...". There, field 3 is the latitude,
                // field 4 its hemisphere, field 5 the longitude and field 6 its direction.
                if (fields != null && fields.length >= 6 && "A".equals(fields[2])) {
                    try {
                        double lat = GposListener.parseCoordinate(fields[3]);
                        if ("S".equals(fields[4])) {
                            lat = -lat;
                        }
                        gposListener.location.setLatitude(lat);
                        double lng = GposListener.parseCoordinate(fields[5]);
                        // The longitude direction is read only when a seventh field exists; a
                        // missing field leaves the longitude positive.
                        if (fields.length > 6 && "W".equals(fields[6])) {
                            lng = -lng;
                        }
                        gposListener.location.setLongitude(lng);
                        // The fix time is the local receive time, not the time carried in the
                        // sentence.
                        gposListener.location.setTime(System.currentTimeMillis());
                        if (CoreLog.enabled) {
                            CoreLog.info("TxGpsProvider", "GPRMC:Lat:" + lat + ",Lng" + lng);
                        }
                    } catch (NumberFormatException e) {
                        if (CoreLog.enabled) {
                            CoreLog.error("TxGpsProvider", "<" + nmea + ">", e);
                        }
                    }
                }
            }
        }
    }
}
