/*
 * Plain holder; isValid is true only while b is still later than now, e.g. b 1000 with now 999.
 */
package f;

/**
 * Cached day/night answer for the location-based night mode: a is night now, b the time
 * (System.currentTimeMillis) after which it must be worked out again.
 */
public final class y_2 {
    public boolean a;
    public long b;

    public boolean isValid(long now) {
        return b > now;
    }
}
