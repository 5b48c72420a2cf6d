/*
 * Keeps a LocationManager, the handler whose looper receives updates, and the last reported
 * location. The listener only stores each new fix in lastLocation and ignores status and provider
 * changes. mode and lastLocation are volatile, so writes from one thread are seen by readers on
 * others.
 */
package app.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

/**
 * GPS updates for the location service. mode 0 off, 1 the "gps" provider, 2 passive; updates are
 * requested by RunnableTask kind 20 and delivered on handler's looper.
 */
public final class GpsProvider {
    public final LocationManager locationManager;
    public final Handler handler;
    public volatile int mode;
    public volatile Location lastLocation;
    public final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            lastLocation = location;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public GpsProvider(Context context, Handler handler, int mode) {
        // getSystemService can return null, which leaves locationManager null.
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.handler = handler;
        this.mode = mode;
    }
}
