/*
 * Decodes and validates a permutation: each of 0..n-1 must appear exactly once among the images.
 */
package algebra;

/**
 * A permutation of 0..n-1. Encoded as n in 4 little-endian octets, then each image in the fewest
 * octets that hold n-1.
 */
public final class Permutation {
    public final int[] perm;

    public Permutation(byte[] encoded) {
        if (encoded.length <= 4) {
            throw new IllegalArgumentException("invalid encoding");
        }
        int n = Bytes.toInt(encoded, 0, 4);
        // For example, n = 3 gives size 1 and requires an encoding of exactly 4 + 3 = 7 octets.
        int size = Bytes.octets(n - 1);
        // The long cast keeps n * size from overflowing int when a huge n is read from the header.
        if (n <= 0 || encoded.length != 4 + (long) n * size) {
            throw new IllegalArgumentException("invalid encoding");
        }
        perm = new int[n];
        boolean[] seen = new boolean[n];
        for (int i = 0; i < n; i++) {
            int v = Bytes.toInt(encoded, 4 + i * size, size);
            // The seen flags reject a repeated image. With n images, all in 0..n-1 and none
            // repeated, every value is covered.
            if (v < 0 || v >= n || seen[v]) {
                throw new IllegalArgumentException("invalid encoding");
            }
            seen[v] = true;
            perm[i] = v;
        }
    }

    public int[] getVector() {
        return perm.clone();
    }
}
