/*
 * Ring buffer of the most recent doubles: once the buffer is full, add overwrites the oldest slot,
 * and get maps a logical index to a storage slot through head.
 */
package stats;

import java.util.Arrays;

/** The last capacity (15 by default) double values, oldest first. */
public final class SlidingStat {
    private final double[] values;
    private int head;
    private int count;

    public SlidingStat() {
        this(15);
    }

    public SlidingStat(int capacity) {
        this.values = new double[capacity];
    }

    public void add(double value) {
        values[head] = value;
        // head always points to the next slot to write, which is also the oldest value once the
        // buffer is full.
        head = (head + 1) % values.length;
        if (count < values.length) {
            count++;
        }
    }

    /** The i-th kept value, oldest first. */
    public double get(int i) {
        // With capacity 3, after adding 1, 2, 3, 4 the storage is [4, 2, 3] and head is 1, so
        // get(0) is 2 and get(2) is 4.
        int oldest = count < values.length ? 0 : head;
        return values[(oldest + i) % values.length];
    }

    public int size() {
        return count;
    }

    public double mean() {
        // An empty buffer gives 0 instead of dividing by zero.
        if (count == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (int i = 0; i < count; i++) {
            sum += get(i);
        }
        return sum / count;
    }

    public void clear() {
        Arrays.fill(values, 0.0);
        head = 0;
        count = 0;
    }
}
