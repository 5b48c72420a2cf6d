// Stand-in for the Tencent location SDK (com.tencent.map:tencent-map-geolocation). The real SDK is
// a positioning device (satellite, cell and Wi-Fi fixes through a native library); this stand-in
// answers a request with what Android's own LocationManager knows and never invents a position:
// without a provider or a fix the listener hears an error code instead.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TencentLocationManager {

    /** Coordinates as the satellites give them. */
    public static final int COORDINATE_TYPE_WGS84 = 0;
    /** Coordinates on China's GCJ-02 datum, as Tencent maps draw them. */
    public static final int COORDINATE_TYPE_GCJ02 = 1;

    private static TencentLocationManager instance;
    private static boolean userAgreePrivacy;

    private final Context context;
    private int coordinateType = COORDINATE_TYPE_WGS84;
    private final Map<TencentLocationListener, Registration> registrations = new HashMap<>();
    private TencentLocation lastLocation;

    private TencentLocationManager(Context context) {
        this.context = context;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new TencentLocationManager(app != null ? app : context);
        }
        return instance;
    }

    /**
     * The flag is only stored, and nothing here reads it before locating. The SDK does not locate
     * until it has been set true.
     */
    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    public static boolean getUserAgreePrivacy() {
        return userAgreePrivacy;
    }

    public void setCoordinateType(int type) {
        this.coordinateType = type;
    }

    public int getCoordinateType() {
        return coordinateType;
    }

    /** The last fix handed to a listener, or null. */
    public TencentLocation getLastKnownLocation() {
        return lastLocation;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        Looper looper = Looper.myLooper();
        return requestLocationUpdates(request, listener, looper != null ? looper : Looper.getMainLooper());
    }

    /**
     * Registers the listener; answers are delivered on the looper's thread. Returns 0 once the
     * listener is registered (1, 2 and 3 are the real SDK's failures: no positioning support, bad
     * key, native library not loaded).
     */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        if (request == null || listener == null) {
            return 1;
        }
        removeUpdates(listener);
        Registration registration = new Registration(listener, new Handler(looper != null ? looper : Looper.getMainLooper()));
        registrations.put(listener, registration);
        registration.start(request);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Registration registration = registrations.remove(listener);
        if (registration != null) {
            registration.stop();
        }
    }

    private final class Registration implements LocationListener {
        final TencentLocationListener listener;
        final Handler handler;
        final List<String> providers = new ArrayList<>();
        boolean active = true;

        Registration(TencentLocationListener listener, Handler handler) {
            this.listener = listener;
            this.handler = handler;
        }

        void start(TencentLocationRequest request) {
            LocationManager system = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location last = null;
            if (system != null) {
                List<String> wanted = new ArrayList<>();
                if (request.isAllowGPS()) {
                    wanted.add(LocationManager.GPS_PROVIDER);
                }
                wanted.add(LocationManager.NETWORK_PROVIDER);
                for (String provider : wanted) {
                    try {
                        if (!system.isProviderEnabled(provider)) {
                            continue;
                        }
                        system.requestLocationUpdates(provider, request.getInterval(), 0.0F, this, handler.getLooper());
                        providers.add(provider);
                        Location known = system.getLastKnownLocation(provider);
                        if (known != null && (last == null || known.getTime() > last.getTime())) {
                            last = known;
                        }
                    } catch (SecurityException | IllegalArgumentException e) {
                        // no permission or no such provider: this source gives nothing
                    }
                }
            }
            final Location first = last;
            final boolean anyProvider = !providers.isEmpty();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!active) {
                        return;
                    }
                    if (first != null) {
                        deliver(first);
                    } else {
                        listener.onLocationChanged(NoFix.INSTANCE, TencentLocation.ERROR_UNKNOWN,
                                anyProvider ? "no fix yet" : "no location provider available");
                    }
                }
            });
        }

        void stop() {
            active = false;
            LocationManager system = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (system != null && !providers.isEmpty()) {
                try {
                    system.removeUpdates(this);
                } catch (SecurityException e) {
                    // nothing was registered then
                }
            }
            providers.clear();
        }

        void deliver(Location location) {
            TencentLocation fix = new Fix(location, coordinateType);
            lastLocation = fix;
            listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK");
        }

        @Override
        public void onLocationChanged(Location location) {
            if (active && location != null) {
                deliver(location);
            }
        }

        /**
         * The name passed on is Android's provider name, gps or network, with Android's status
         * code. The SDK reports its own sources, cell, wifi and gps.
         */
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            if (active) {
                listener.onStatusUpdate(provider, status, "");
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            if (active) {
                listener.onStatusUpdate(provider, 1, "enabled");
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            if (active) {
                listener.onStatusUpdate(provider, 0, "disabled");
            }
        }
    }

    /** A fix from Android's location service, on the datum the manager was set to. */
    private static final class Fix implements TencentLocation {
        private final Location location;
        private final double latitude;
        private final double longitude;

        Fix(Location location, int coordinateType) {
            this.location = location;
            double[] point = {location.getLatitude(), location.getLongitude()};
            if (coordinateType == COORDINATE_TYPE_GCJ02) {
                point = Gcj02.fromWgs84(point[0], point[1]);
            }
            this.latitude = point[0];
            this.longitude = point[1];
        }

        @Override
        public String getProvider() {
            return location.getProvider();
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public double getAltitude() {
            return location.getAltitude();
        }

        @Override
        public float getAccuracy() {
            return location.getAccuracy();
        }

        @Override
        public float getBearing() {
            return location.getBearing();
        }

        @Override
        public float getSpeed() {
            return location.getSpeed();
        }

        /** Android gives no street address; reverse geocoding is a server's work. */
        @Override
        public String getAddress() {
            return "";
        }

        @Override
        public long getTime() {
            return location.getTime();
        }
    }

    /** What a listener gets with an error code: no provider, no position. */
    private static final class NoFix implements TencentLocation {
        static final NoFix INSTANCE = new NoFix();

        @Override
        public String getProvider() {
            return "";
        }

        @Override
        public double getLatitude() {
            return 0.0;
        }

        @Override
        public double getLongitude() {
            return 0.0;
        }

        @Override
        public double getAltitude() {
            return 0.0;
        }

        @Override
        public float getAccuracy() {
            return 0.0F;
        }

        @Override
        public float getBearing() {
            return 0.0F;
        }

        @Override
        public float getSpeed() {
            return 0.0F;
        }

        @Override
        public String getAddress() {
            return "";
        }

        @Override
        public long getTime() {
            return 0L;
        }
    }

    /** WGS-84 to GCJ-02, the published transform (Krasovsky ellipsoid); outside China unchanged. */
    static final class Gcj02 {
        private static final double A = 6378245.0;
        private static final double EE = 0.00669342162296594323;

        static double[] fromWgs84(double lat, double lon) {
            if (lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271) {
                return new double[]{lat, lon};
            }
            double dLat = transformLat(lon - 105.0, lat - 35.0);
            double dLon = transformLon(lon - 105.0, lat - 35.0);
            double radLat = lat / 180.0 * Math.PI;
            double magic = Math.sin(radLat);
            magic = 1 - EE * magic * magic;
            double sqrtMagic = Math.sqrt(magic);
            dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
            dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
            return new double[]{lat + dLat, lon + dLon};
        }

        private static double transformLat(double x, double y) {
            double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
            ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
            ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
            ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
            return ret;
        }

        private static double transformLon(double x, double y) {
            double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
            ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
            ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
            ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
            return ret;
        }
    }
}
