/*
 * Time-based ramp value for an edge auto-scroll. It holds plain public fields and derives the
 * value from them in valueAt.
 */
package autoscroll;

/**
 * Speed ramp of an edge auto-scroll: value goes 0 to 0.5 over rampUpDuration after start, and once
 * stopped, from (1 - stopValue) to 1 over rampDownDuration.
 */
public class ScrollRamp {
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    /**
     * Long.MIN_VALUE marks an unset start. For a positive time the subtraction overflows to a
     * negative number, which clamp turns into 0.
     */
    public long startTime = Long.MIN_VALUE;
    /**
     * A negative value means not stopped.
     */
    public long stopTime = -1L;
    public long lastTime;
    public float stopValue;
    /** Pixels per millisecond at full speed; the sign gives the direction. */
    public float targetVelocity;

    public float valueAt(long currentTime) {
        if (currentTime < startTime) {
            return 0f;
        }
        if (stopTime < 0 || currentTime < stopTime) {
            // With rampUpDuration 500, a time 250 ms after start gives 0.5 * 0.5 = 0.25.
            return 0.5f * clamp((currentTime - startTime) / (float) rampUpDuration);
        }
        // After a stop at 0.25, a time 250 ms later gives 0.75 + 0.25 * 0.5 = 0.875.
        return (1 - stopValue) + stopValue * clamp((currentTime - stopTime) / (float) rampDownDuration);
    }

    /** Starts ramping down from the current value. */
    public void requestStop(long now) {
        // Read before stopTime changes, so the value comes from the ramp-up branch unless the ramp
        // was already stopped.
        stopValue = valueAt(now);
        stopTime = now;
    }

    static float clamp(float v) {
        return v < 0f ? 0f : (v > 1f ? 1f : v);
    }
}
