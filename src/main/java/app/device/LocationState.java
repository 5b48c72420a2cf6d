/*
 * Implements the SDK's location interface so a result can be passed wherever an SDK fix is
 * expected. Each getter reads the wrapped SDK fix while a fix exists and no dead-reckoning
 * position has been applied; otherwise it reads the fields of this object. update switches a
 * result over to its own fields. The copy constructor lets callers do that without touching the
 * original.
 */
package app.device;

import android.os.Bundle;

import com.tencent.map.geolocation.TencentLocation;

/**
 * A location result: either a fix from the location SDK (location, with the SDK's reason code)
 * or, after update(DrLocation), a dead-reckoning position laid over it. status is 0 for a usable
 * result. NONE (also EMPTY) is the shared "no result" value and is never changed.
 */
public final class LocationState implements TencentLocation {
    /**
     * Built through the private constructor with status -1; update returns at once for it.
     */
    public static final LocationState NONE = new LocationState(-1);
    /**
     * The same object as NONE, so an identity check against either matches both.
     */
    public static final LocationState EMPTY = NONE;

    public TencentLocation location;
    public int reason;
    public int status;
    public Bundle extra = ObserverHub.EMPTY_EXTRA;
    public String provider;
    public double latitude;
    public double longitude;
    public float altitude;
    public float accuracy;
    public float bearing;
    public float speed;
    public long time;
    /** Set once a dead-reckoning position was laid over the SDK fix. */
    public boolean fromDr;

    private LocationState(int status) {
        this.status = status;
    }

    /**
     * Status 1 with no fix: every getter returns the field defaults, 0 or null, until update
     * succeeds.
     */
    public LocationState() {
        this.status = 1;
    }

    public LocationState(TencentLocation location) {
        this.location = location;
        this.status = 0;
    }

    /**
     * Copies field by field; location and extra end up shared with other, not duplicated.
     */
    public LocationState(LocationState other) {
        this.location = other.location;
        this.reason = other.reason;
        this.status = other.status;
        this.extra = other.extra;
        this.provider = other.provider;
        this.latitude = other.latitude;
        this.longitude = other.longitude;
        this.altitude = other.altitude;
        this.accuracy = other.accuracy;
        this.bearing = other.bearing;
        this.speed = other.speed;
        this.time = other.time;
        this.fromDr = other.fromDr;
    }

    /**
     * Takes the dead-reckoning position when it has one (a time and a known provider): status
     * 0. Otherwise status 1 and the values stay as they were.
     */
    public void update(DrLocation dr) {
        if (this == NONE) {
            return;
        }
        // For example, a position with time 0 or provider "unknown" only marks the result unusable
        // and keeps the old values.
        if (dr == null || dr.time <= 0 || dr.provider == null || "unknown".equals(dr.provider)) {
            status = 1;
            return;
        }
        provider = dr.provider;
        latitude = dr.latitude;
        longitude = dr.longitude;
        // The double values are narrowed to float, while latitude and longitude stay double.
        altitude = (float) dr.altitude;
        accuracy = (float) dr.accuracy;
        bearing = (float) dr.bearing;
        speed = (float) dr.speed;
        time = dr.time;
        fromDr = true;
        status = 0;
    }

    /**
     * Once fromDr is set the fields win, even though location is still present.
     */
    private boolean useSdk() {
        return !fromDr && location != null;
    }

    @Override
    public String getProvider() {
        return useSdk() ? location.getProvider() : provider;
    }

    @Override
    public double getLatitude() {
        return useSdk() ? location.getLatitude() : latitude;
    }

    @Override
    public double getLongitude() {
        return useSdk() ? location.getLongitude() : longitude;
    }

    @Override
    public double getAltitude() {
        return useSdk() ? location.getAltitude() : altitude;
    }

    @Override
    public float getAccuracy() {
        return useSdk() ? location.getAccuracy() : accuracy;
    }

    @Override
    public float getBearing() {
        return useSdk() ? location.getBearing() : bearing;
    }

    @Override
    public float getSpeed() {
        return useSdk() ? location.getSpeed() : speed;
    }

    @Override
    public String getAddress() {
        // Unlike the other getters this ignores fromDr: the address always comes from the SDK fix,
        // or is "" without one.
        return location != null ? location.getAddress() : "";
    }

    @Override
    public long getTime() {
        return useSdk() ? location.getTime() : time;
    }
}
