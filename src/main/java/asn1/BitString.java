/*
 * Holds the bits both as raw data and as DER contents. The constructor builds the contents with
 * the pad count as the first byte before handing them to Encodable.
 */
package asn1;

/**
 * BIT STRING: data plus the count (0..7) of unused bits in its last byte.
 */
public final class BitString extends Encodable {
    private final byte[] data;
    public final int padBits;

    public BitString(byte[] data, int padBits) {
        super(BIT_STRING, withPad(data, padBits));
        this.data = data.clone();
        this.padBits = padBits;
    }

    private static byte[] withPad(byte[] data, int padBits) {
        // Rejects a pad count outside 0..7 and any padding on empty data. For example, data {A0}
        // with 5 pad bits becomes contents {05 A0}, encoded as 03 02 05 A0.
        if (padBits < 0 || padBits > 7 || (data.length == 0 && padBits != 0)) {
            throw new IllegalArgumentException("pad bits must be 0..7 and 0 for empty data");
        }
        byte[] body = new byte[data.length + 1];
        body[0] = (byte) padBits;
        System.arraycopy(data, 0, body, 1, data.length);
        return body;
    }

    /** The bits as whole octets; a string whose length is not a multiple of 8 has none. */
    public byte[] getOctets() {
        // Only an aligned string (padBits 0) can be returned as octets, and the returned copy
        // keeps callers from changing the stored data.
        if (padBits != 0) {
            throw new IllegalStateException("attempt to get non-octet aligned data from BIT STRING");
        }
        return data.clone();
    }
}
