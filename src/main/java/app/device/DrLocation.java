/*
 * Plain mutable holder of one dead-reckoning position. Its fields are public and unsynchronized,
 * so whoever fills it decides how it is shared.
 */
package app.device;

/**
 * One position of the dead-reckoning engine. provider is "gps", "fused" or "unknown"; quality
 * is the engine's own measure. time is 0 until a position was read.
 */
public final class DrLocation {
    public long time;
    public double latitude;
    public double longitude;
    public double altitude;
    public double accuracy;
    public double bearing;
    public double speed;
    public String provider;
    public double quality;
}
