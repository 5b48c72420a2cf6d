/*
 * Wraps a stream so every byte consumed through read or skip advances position, and callers always
 * know the current offset. The multi-byte readers build values from single bytes in byteOrder,
 * which stays big-endian until the caller changes it after reading the header.
 */
package exif;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

/**
 * Reads an image's metadata blocks: counts its position and reads 16/32-bit values in the byte
 * order the TIFF header declared.
 */
public class ExifInputStream extends FilterInputStream {
    public ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
    public int position;

    public ExifInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        // read returns -1 at end of stream, and that must not be counted.
        if (b >= 0) {
            position++;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = super.read(buffer, offset, length);
        if (n > 0) {
            position += n;
        }
        return n;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = super.skip(n);
        // position moves by the bytes actually skipped, which can be fewer than asked.
        position += (int) skipped;
        return skipped;
    }

    public int readUnsignedByte() throws IOException {
        int b = read();
        if (b < 0) {
            // An EOFException here, instead of -1, stops the readers below from building a value
            // out of a missing byte.
            throw new EOFException();
        }
        return b;
    }

    public int readUnsignedShort() throws IOException {
        int b1 = readUnsignedByte();
        int b2 = readUnsignedByte();
        // Example: bytes 0x12 then 0x34 give 0x3412 in little-endian and 0x1234 in big-endian; the
        // result is always 0..65535.
        return byteOrder == ByteOrder.LITTLE_ENDIAN ? (b2 << 8 | b1) : (b1 << 8 | b2);
    }

    public int readInt() throws IOException {
        int hi;
        int lo;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            lo = readUnsignedShort();
            hi = readUnsignedShort();
        } else {
            hi = readUnsignedShort();
            lo = readUnsignedShort();
        }
        // The halves are ordered like the bytes; a high half of 0x8000 or more makes the result
        // negative, since it is a signed int.
        return hi << 16 | lo;
    }
}
