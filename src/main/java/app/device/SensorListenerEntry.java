/*
 * Pairs a sensor callback with the sampling period it asked for; both fields are mutable and
 * unchecked.
 */
package app.device;

/** One registered sensor callback and the sampling period (µs) it asked for. */
public final class SensorListenerEntry {
    public MarkerInterface callback;
    public int samplingPeriod;
}
