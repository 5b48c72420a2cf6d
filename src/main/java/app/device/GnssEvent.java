/*
 * Wraps a Location and captures its extras bundle once, at construction. A null location gives
 * null extras, and extras can be replaced later.
 */
package app.device;

import android.location.Location;
import android.os.Bundle;

/** A GNSS fix as the GPS provider passes it on; extras may say where it came from ("gnss_source"). */
public class GnssEvent {
    public final Location location;
    public Bundle extras;

    public GnssEvent(Location location) {
        this.location = location;
        this.extras = location == null ? null : location.getExtras();
    }
}
