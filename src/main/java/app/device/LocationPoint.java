/*
 * Turns a SourceLocation into a small point that holds its coordinates, its timestamp and a fix
 * quality grade taken from the source type and its accuracy.
 */
package app.device;

import com.tencent.map.geolocation.TencentLocationUtils;

public final class LocationPoint {
    public double latitude;
    public double longitude;
    public long timestamp;
    public int fixType = 0;

    @Override
    public final String toString() {
        return "[" + this.latitude + "," + this.longitude + "]";
    }

    // Fix quality: 3 precise GPS, 2 moderate, 1 coarse
    public static LocationPoint fromLocation(SourceLocation source) {
        LocationPoint location = new LocationPoint();
        location.latitude = source.getLatitude();
        location.longitude = source.getLongitude();
        location.timestamp = source.timestamp;
        source.getSpeed();
        // GPS fixes grade 3 below 100 accuracy and 2 otherwise. Other sources grade 2 below 500
        // and 1 otherwise. For example, an accuracy of 300 grades 2 whether the fix comes from GPS
        // or not.
        if (TencentLocationUtils.isFromGps(source)) {
            if (source.getAccuracy() < 100.0f) {
                location.fixType = 3;
            } else {
                location.fixType = 2;
            }
        } else if (source.getAccuracy() < 500.0f) {
            location.fixType = 2;
        } else {
            location.fixType = 1;
        }
        return location;
    }
}
