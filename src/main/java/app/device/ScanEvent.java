/*
 * Wraps a sensor event or sample for the data bus, where receivers select it by the type 10001.
 */
package app.device;

/** Sensor data for the dead-reckoning holder (type 10001); payload is the sensor event or sample. */
public final class ScanEvent extends BusEvent {
    public final Object payload;

    public ScanEvent(Object payload) {
        this.payload = payload;
    }

    @Override
    public int getType() {
        return 10001;
    }
}
