/*
 * Receives location fixes from the location SDK and keeps the latest one in the provider's
 * lastResult, which the rest of the location code reads. Each callback may first write one log
 * line with the fix fields. It then either replaces the shared EMPTY state with a new
 * LocationState or updates the current state in place, and finally records the callback's reason
 * code.
 */
package app.device;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;

import java.util.Locale;

import app.trace.CoreLog;

public final class LocationCallbackAdapter implements TencentLocationListener {
    public final LocationProvider locationProvider;

    public LocationCallbackAdapter(LocationProvider locationProvider) {
        this.locationProvider = locationProvider;
    }

    @Override // com.tencent.map.geolocation.TencentLocationListener
    public final void onLocationChanged(TencentLocation location, int reason, String provider) {
        if (CoreLog.enabled) {
            CoreLog.write("SDK", String.format(Locale.ENGLISH, "callback,%d,%s,%.6f,%.6f,%.1f,%.1f,%.1f,%.1f", Integer.valueOf(reason), location.getProvider(), Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()), Double.valueOf(location.getAltitude()), Float.valueOf(location.getAccuracy()), Float.valueOf(location.getBearing()), Float.valueOf(location.getSpeed())));
        }
        // The shared empty state is replaced rather than modified
        if (((LocationState) this.locationProvider.lastResult) == LocationState.EMPTY) {
            this.locationProvider.lastResult = new LocationState(location);
        } else {
            ((LocationState) this.locationProvider.lastResult).location = location;
        }
        ((LocationState) this.locationProvider.lastResult).reason = reason;
    }

    @Override // com.tencent.map.geolocation.TencentLocationListener
    public final void onStatusUpdate(String provider, int status, String reason) {
    }
}
