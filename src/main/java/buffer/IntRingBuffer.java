/*
 * Reads values back from a fixed int array kept in data, which must hold an int[] of length
 * capacity.
 */
package buffer;

/**
 * Fixed-size ring of ints: the newest value goes to head, which wraps at capacity; count is how
 * many values were ever added (so min(count, capacity) are valid).
 */
public final class IntRingBuffer {
    public int capacity;
    public Object data;
    public int head;
    public int count;

    /** The i-th valid value, oldest first. */
    public int get(int i) {
        int[] values = (int[]) data;
        int valid = Math.min(count, capacity);
        // Before the ring fills, slot 0 is the oldest; after that, the slot at head is. With
        // capacity 4 and head 2, the order is slots 2, 3, 0, 1.
        int oldest = valid < capacity ? 0 : head;
        return values[(oldest + i) % capacity];
    }
}
