/*
 * Converts between bytes and Base64 text using the 64-character alphabet with '=' padding.
 * Encoding packs each three bytes into a 24-bit value and emits four characters. Decoding reverses
 * this through decodeSextet and writes into a ByteArrayOutputStream, which decodeBase64 wraps to
 * return a byte array.
 */
package app.device;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class Base64Codec {
    public static final char[] base64Alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * Maps one Base64 character to its 6-bit value: 'A'..'Z' give 0..25, 'a'..'z' give 26..51 and
     * digits give 52..61, so 'c' gives 2 + 26 = 28. Padding '=' yields 0 so a padded group still
     * decodes; any other character throws.
     */
    public static int decodeSextet(char toDecode) {
        if (toDecode >= 'A' && toDecode <= 'Z') {
            return toDecode - 'A';
        }
        if (toDecode >= 'a' && toDecode <= 'z') {
            return (toDecode - 'a') + 26;
        }
        if (toDecode >= '0' && toDecode <= '9') {
            return (toDecode - 48) + 52;
        }
        switch (toDecode) {
            case '+':
                return 62;
            case '/':
                return 63;
            case '=':
                return 0;
            default:
                throw new RuntimeException("unexpected code: " + toDecode);
        }
    }

    public static String encodeBase64(byte[] data) {
        int len = data.length;
        StringBuffer ret = new StringBuffer(data.length * 3 / 2);
        int i = 0;
        int line = 0;
        // Each pass takes three bytes. A 5-byte input runs it once (0 <= 2) and leaves two bytes
        // for the padded tail.
        while (i <= len - 3) {
            // Builds the 24-bit group big-endian, with byte i in bits 23..16; masking with 255
            // stops negative bytes from sign-extending.
            int i0 = (data[i + 2] & 255) | ((data[i] & 255) << 16) | ((data[i + 1] & 255) << 8);
            ret.append(base64Alphabet[(i0 >> 18) & 63]);
            ret.append(base64Alphabet[(i0 >> 12) & 63]);
            ret.append(base64Alphabet[(i0 >> 6) & 63]);
            ret.append(base64Alphabet[i0 & 63]);
            i += 3;
            int i2 = line + 1;
            if (line >= 14) {
                line = 0;
            } else {
                line = i2;
            }
        }
        // Two leftover bytes give three characters plus one '='; one leftover byte gives two
        // characters plus '=='.
        if (i == len - 2) {
            int i1 = ((data[i] & 255) << 16) | ((data[i + 1] & 255) << 8);
            ret.append(base64Alphabet[(i1 >> 18) & 63]);
            ret.append(base64Alphabet[(i1 >> 12) & 63]);
            ret.append(base64Alphabet[(i1 >> 6) & 63]);
            ret.append("=");
        } else if (i == len - 1) {
            int i2 = (data[i] & 255) << 16;
            ret.append(base64Alphabet[(i2 >> 18) & 63]);
            ret.append(base64Alphabet[(i2 >> 12) & 63]);
            ret.append("==");
        }
        return ret.toString();
    }

    public static void decodeBase64ToStream(String data, ByteArrayOutputStream dest) throws IOException {
        int i = 0;
        int length = data.length();
        while (true) {
            // Characters at or below space are skipped between groups; a group is then read as
            // four characters at once.
            if (i >= length || data.charAt(i) > ' ') {
                if (i == length) {
                    return;
                }
                int weighted = (decodeSextet(data.charAt(i)) << 18) + (decodeSextet(data.charAt(i + 1)) << 12) + (decodeSextet(data.charAt(i + 2)) << 6) + decodeSextet(data.charAt(i + 3));
                dest.write((weighted >> 16) & 255);
                // '=' in the third or fourth place ends the data after one or two bytes of the
                // final group.
                if (data.charAt(i + 2) == '=') {
                    return;
                }
                dest.write((weighted >> 8) & 255);
                if (data.charAt(i + 3) == '=') {
                    return;
                }
                dest.write(weighted & 255);
                i += 4;
            } else {
                i++;
            }
        }
    }

    public static byte[] decodeBase64(String data) {
        ByteArrayOutputStream decoded = new ByteArrayOutputStream();
        try {
            decodeBase64ToStream(data, decoded);
        } catch (IOException ioe) {
            // The checked exception is rethrown as an unchecked one with no message.
            throw new RuntimeException();
        }
        byte[] ret = decoded.toByteArray();
        try {
            decoded.close();
        } catch (IOException ioe) {
            System.err.println("Error while decoding BASE64: " + ioe.toString());
        }
        return ret;
    }
}
