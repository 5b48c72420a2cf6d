/*
 * Holds two volatile sink references whose non-null state switches logging on, so one thread can
 * set or clear a sink and others see it at their next check. formatMeasurements turns one raw GNSS
 * measurement event into comma-separated text lines. It reads only the event and builds a new
 * string on each call.
 */
package org.slf4j.helpers;

import android.annotation.TargetApi;
import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;

import java.util.Locale;

/**
 * Switches of the location log, and the text form of raw satellite measurements it records.
 * logSink: the log sink in use; logging is on while it is set. coreLogSink: the core-log sink;
 * core lines are written while it is set.
 */
public final class LocationLog {

    public static volatile Object logSink;
    public static volatile Object coreLogSink;

    private LocationLog() {
    }

    /**
     * One line for the receiver clock ("clock,timeNanos,fullBiasNanos,biasNanos,driftNanosPerSecond")
     * and one per measurement ("meas,svid,constellation,cn0DbHz,receivedSvTimeNanos,
     * pseudorangeRateMetersPerSecond,accumulatedDeltaRangeMeters,state").
     */
    @TargetApi(24)
    public static String formatMeasurements(GnssMeasurementsEvent event) {
        // TargetApi only silences lint; callers must still run on API 24 or later, where the
        // GnssClock and measurement classes exist.
        StringBuilder text = new StringBuilder();
        GnssClock clock = event.getClock();
        // Clock values the device does not provide are written as 0, so a zero bias may mean
        // missing. Locale.ENGLISH keeps '.' as the decimal point, leaving commas as the only
        // separators.
        text.append(String.format(Locale.ENGLISH, "clock,%d,%d,%.3f,%.3f",
                clock.getTimeNanos(),
                clock.hasFullBiasNanos() ? clock.getFullBiasNanos() : 0L,
                clock.hasBiasNanos() ? clock.getBiasNanos() : 0.0,
                clock.hasDriftNanosPerSecond() ? clock.getDriftNanosPerSecond() : 0.0));
        // Each measurement line is preceded by a newline, so the text never ends with one. An
        // event without measurements yields only the clock line.
        for (GnssMeasurement measurement : event.getMeasurements()) {
            text.append('\n');
            // Fixed precision: two decimals for C/N0, three for rate and range; svid,
            // constellation, time and state are integers.
            text.append(String.format(Locale.ENGLISH, "meas,%d,%d,%.2f,%d,%.3f,%.3f,%d",
                    measurement.getSvid(),
                    measurement.getConstellationType(),
                    measurement.getCn0DbHz(),
                    measurement.getReceivedSvTimeNanos(),
                    measurement.getPseudorangeRateMetersPerSecond(),
                    measurement.getAccumulatedDeltaRangeMeters(),
                    measurement.getState()));
        }
        return text.toString();
    }
}
