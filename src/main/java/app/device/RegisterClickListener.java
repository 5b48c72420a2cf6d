/*
 * Carries one Location on the data bus; receivers pick it out by the type 10002 that getType
 * returns.
 */
package app.device;

import android.location.Location;

/** A GPS fix on the data bus (type 10002). */
public final class RegisterClickListener extends BusEvent {
    public final Location location;

    public RegisterClickListener(Location location) {
        this.location = location;
    }

    @Override
    public int getType() {
        return 10002;
    }
}
