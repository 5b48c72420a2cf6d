/*
 * Holds the last published fix and a listener list. processLocation prepares a fix, and publish
 * stores it and notifies every listener in turn.
 */
package app.device;

import android.location.Location;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Network (system NLP) location source. Fixes arrive through SystemNlpListener; they are taken
 * as they are, stamped with the current time, and handed to the registered listeners.
 */
public class NetworkLocationProvider {
    /** While set, the system fixes are ignored (a last-known position is being used instead). */
    public volatile boolean fromLastKnown;
    /** Set while fixes arrive; cleared on a failure. */
    public volatile boolean locating;
    public volatile Location lastLocation;
    public final CopyOnWriteArrayList<android.location.LocationListener> listeners = new CopyOnWriteArrayList<>();

    /** A copy of the fix with provider "network" and the current time. */
    public Location processLocation(Location location) {
        // Copying leaves the caller's Location untouched; the original fix time is replaced by the
        // current time.
        Location result = new Location(location);
        result.setProvider("network");
        result.setTime(System.currentTimeMillis());
        return result;
    }

    public void publish(Location location) {
        // Stored before the loop, so a listener reading lastLocation sees the fix it is being told
        // about.
        lastLocation = location;
        // Iterates a snapshot, so listeners added or removed during delivery do not disturb the
        // loop.
        for (android.location.LocationListener listener : listeners) {
            listener.onLocationChanged(location);
        }
    }
}
