/*
 * A plain bounding-box test in degrees with inclusive bounds, so points on the edges count as
 * inside.
 */
package app.device;

/** The area where map coordinates are offset (mainland China's bounding box). */
public final class GeoRegion {
    private GeoRegion() {
    }

    public static boolean contains(double latitude, double longitude) {
        return longitude >= 72.004 && longitude <= 137.8347 && latitude >= 0.8293 && latitude <= 55.8271;
    }
}
