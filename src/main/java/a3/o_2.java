/*
 * Turns a byte array into lowercase hex, two characters per byte with the high half first.
 */
package a3;

/**
 * Hex digits for turning digests into cache-key strings.
 */
public final class o_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();

    private o_2() {
    }

    public static String b(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int k = 0; k < bytes.length; k++) {
            // Masking drops the sign, so byte -1 becomes 255, written "ff", and 0x0A is written
            // "0a".
            int v = bytes[k] & 0xff;
            out[k * 2] = a[v >>> 4];
            out[k * 2 + 1] = a[v & 0x0f];
        }
        return new String(out);
    }
}
