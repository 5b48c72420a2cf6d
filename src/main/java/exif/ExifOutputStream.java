/*
 * Mirror of ExifInputStream for writing: 16- and 32-bit values are split into single bytes in
 * byteOrder, which defaults to big-endian until the caller changes it.
 */
package exif;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

/**
 * Writes an image's metadata blocks with 16/32-bit values in the chosen byte order.
 */
public class ExifOutputStream extends FilterOutputStream {
    public ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;

    public ExifOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        // Passes the whole range straight to the wrapped stream; FilterOutputStream's own version
        // would write it one byte at a time.
        out.write(buffer, offset, length);
    }

    public void writeUnsignedShort(int value) throws IOException {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // Only the low 16 bits of value are written; higher bits are dropped.
            out.write(value & 0xff);
            out.write((value >>> 8) & 0xff);
        } else {
            out.write((value >>> 8) & 0xff);
            out.write(value & 0xff);
        }
    }

    public void writeInt(int value) throws IOException {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            writeUnsignedShort(value & 0xffff);
            // value >>> 16 shifts in zeros, so a negative int still yields its top half, e.g.
            // 0xFFFF0001 writes 0x0001 then 0xFFFF.
            writeUnsignedShort(value >>> 16);
        } else {
            writeUnsignedShort(value >>> 16);
            writeUnsignedShort(value & 0xffff);
        }
    }
}
