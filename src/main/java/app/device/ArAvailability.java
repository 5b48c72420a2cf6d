/*
 * Holds the availability flag, the last confidence and the rolling score and confidence statistics
 * of activity recognition. reset returns all of it to the starting state in place, keeping the
 * same buffer and statistic objects.
 */
package app.device;

import java.util.Arrays;

import buffer.IntRingBuffer;
import stats.SlidingStat;

/**
 * Whether activity recognition gives usable results: the last labels, their scores and the
 * confidences reported with them (see ArEngine.classify). lastCheck is when it was last found
 * unavailable (-1: never).
 */
public final class ArAvailability {
    public boolean available = true;
    public long lastCheck = -1;
    /** When the current confidence value was reported. */
    public long startTime;
    /**
     * This is -1.0 both at first and after reset, until a confidence is stored.
     */
    public double confidence = -1.0;
    public IntRingBuffer ringBuffer;
    public SlidingStat scoreStat;
    public SlidingStat confidenceStat;

    /** Forgets the history and marks the service available again. */
    public void reset() {
        available = true;
        lastCheck = -1;
        startTime = 0;
        confidence = -1.0;
        // The ring buffer is emptied in place by setting head and count to 0. Its data is zeroed
        // only when it is an int[]; other arrays keep their old values.
        if (ringBuffer != null) {
            ringBuffer.head = 0;
            ringBuffer.count = 0;
            if (ringBuffer.data instanceof int[]) {
                Arrays.fill((int[]) ringBuffer.data, 0);
            }
        }
        if (scoreStat != null) {
            scoreStat.clear();
        }
        if (confidenceStat != null) {
            confidenceStat.clear();
        }
    }
}
