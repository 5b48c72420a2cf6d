/*
 * Encodes only, producing uppercase text with two characters per byte. An empty array gives an
 * empty string.
 */
package net;

/**
 * 字节与十六进制文本互转。
 */
public final class HexCodec {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private HexCodec() {
    }

    /**
     * 每个字节两位大写十六进制，如 {0x0f, (byte) 0xa0} 得到 "0FA0"。
     */
    public static String encode(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The shift sign-extends negative bytes, so the mask keeps just the high nibble:
            // (byte) 0xa0 gives index 10, 'A'.
            out[i * 2] = DIGITS[(data[i] >> 4) & 0x0f];
            out[i * 2 + 1] = DIGITS[data[i] & 0x0f];
        }
        return new String(out);
    }
}
