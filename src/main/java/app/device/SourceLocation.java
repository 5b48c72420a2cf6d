/*
 * Represents one location fix as a mutable value object that implements the location interface
 * handed to the app. fromLocation copies an Android Location into it, and the getters return the
 * fields exactly as stored. The string fields start as empty strings rather than null, so callers
 * can compare them without a null check.
 */
package app.device;

import android.location.Location;

import com.tencent.map.geolocation.TencentLocation;

/**
 * One location fix as the location code hands it out: the coordinates plus where it came from.
 * provider is the kind of fix ("gps", "network", "rtk", "beidou", "single", "coarse", "cache"),
 * source the origin of the data, timestamp the local time it was produced.
 */
public final class SourceLocation implements TencentLocation {
    public String provider = "";
    public String source = "";
    public long timestamp;
    public double latitude;
    public double longitude;
    public double altitude;
    public float accuracy;
    public float bearing;
    public float speed;
    public String address = "";
    public long time;

    public SourceLocation() {
    }

    /** A fix taken from an Android Location; provider "gps" when it came from the GPS provider. */
    public static SourceLocation fromLocation(Location location, String source) {
        SourceLocation result = new SourceLocation();
        // Only the GPS provider maps to "gps"; every other provider name, such as fused or
        // passive, becomes "network".
        result.provider = android.location.LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? "gps" : "network";
        // A null source becomes an empty string, keeping the field non-null; address is not set
        // here and stays empty.
        result.source = source == null ? "" : source;
        result.latitude = location.getLatitude();
        result.longitude = location.getLongitude();
        result.altitude = location.getAltitude();
        result.accuracy = location.getAccuracy();
        result.bearing = location.getBearing();
        result.speed = location.getSpeed();
        // time keeps the fix's own time from the Location, while timestamp records when this copy
        // was made, so the two differ for an older fix.
        result.time = location.getTime();
        result.timestamp = System.currentTimeMillis();
        return result;
    }

    @Override
    public String getProvider() {
        return provider;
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
        return altitude;
    }

    @Override
    public float getAccuracy() {
        return accuracy;
    }

    @Override
    public float getBearing() {
        return bearing;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public long getTime() {
        return time;
    }
}
