/*
 * interpolate is stateless; callers pass the elapsed time on each frame.
 */
package app.device;

/** Easing curves for animations that run by elapsed time. */
public final class InterpolationUtils {
    private InterpolationUtils() {
    }

    /**
     * Cubic ease-in-out from 0 to delta over duration: slow at both ends, fastest in the middle.
     * At time 0 it gives 0, at half the duration delta / 2, at the full duration delta.
     */
    public static float interpolate(float time, float delta, float duration) {
        if (duration <= 0f) {
            // A zero or negative duration jumps straight to the end value.
            return delta;
        }
        float t = time / (duration / 2f);
        if (t < 1f) {
            return delta / 2f * t * t * t;
        }
        // For the second half, t is shifted into [-1, 0] to mirror the cubic. At three quarters of
        // the duration t = -0.5, which gives delta / 2 * 1.875 = 0.9375 * delta.
        t -= 2f;
        return delta / 2f * (t * t * t + 2f);
    }
}
