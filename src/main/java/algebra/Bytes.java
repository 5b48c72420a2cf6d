/*
 * Reads little-endian unsigned integers of up to four octets and works out field sizes for them.
 */
package algebra;

/** Little-endian octet-string to integer conversions used by the encodings here. */
final class Bytes {
    private Bytes() {
    }

    static int toInt(byte[] b, int off, int len) {
        int r = 0;
        // Starts from the last, most significant octet, so {0x34, 0x12} gives 0x1234.
        for (int i = len - 1; i >= 0; i--) {
            r = r << 8 | (b[off + i] & 0xff);
        }
        return r;
    }

    /** Octets needed to hold n. */
    static int octets(int n) {
        int d = 0;
        for (int m = n; m != 0; m >>>= 8) {
            d++;
        }
        // n = 0 has no set bits but still needs one octet; 300 needs 2.
        return Math.max(d, 1);
    }
}
