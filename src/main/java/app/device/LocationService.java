/*
 * Pairs a WifiScanContext with a LocationManagerImpl; both references are fixed at construction
 * and never replaced.
 */
package app.device;

/** The location service of the app: its context (shared state) and its network location manager. */
public final class LocationService {
    public final WifiScanContext context;
    public final LocationManagerImpl manager;

    public LocationService(WifiScanContext context, LocationManagerImpl manager) {
        this.context = context;
        this.manager = manager;
    }
}
