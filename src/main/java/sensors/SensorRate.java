/*
 * Mutable holder for one sensor type's current sampling period.
 */
package sensors;

/** The sampling period (µs) a sensor type is currently registered with. */
public final class SensorRate {
    public int samplingPeriod;
}
