/*
 * Carries a latitude and longitude pair on the bus; both values are fixed at construction.
 */
package app.device;

/** A new position from outside the manager (type 10005). */
public final class LocationUpdateEvent extends BusEvent {
    public final double lat;
    public final double lng;

    public LocationUpdateEvent(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public int getType() {
        return 10005;
    }
}
