/*
 * Base of bus events. Each subclass returns its fixed type, and the creation time is stamped
 * automatically.
 */
package app.device;

/**
 * An event on the location data bus (ObserverHub's observable). The type says which kind it is:
 * 10001 sensor data, 10002 GPS fix, 10003 cell change, 10004 Wi-Fi scan, 10005 position update,
 * 10006 network change, 10007 RTK request.
 */
public abstract class BusEvent {
    /**
     * The time is taken when the event object is built, not when it is posted.
     */
    public final long time = System.currentTimeMillis();

    public abstract int getType();
}
