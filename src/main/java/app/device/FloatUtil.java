/*
 * Tolerance comparison for floats. The test is strict, so a difference of exactly EPSILON counts
 * as unequal.
 */
package app.device;

/** Float comparisons with a tolerance. */
public final class FloatUtil {
    public static final float EPSILON = 1e-6f;

    private FloatUtil() {
    }

    /** Whether a and b differ by less than EPSILON, e.g. 0.0000001 and 0 are equal. */
    public static boolean approxEquals(float a, float b) {
        return Math.abs(a - b) < EPSILON;
    }
}
