/*
 * DataInputStream over a byte array that adds bounded raw reads for the key parsers.
 */
package hashsig;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/** Big-endian reader over a key encoding. */
final class KeyReader extends DataInputStream {
    KeyReader(byte[] data) {
        super(new ByteArrayInputStream(data));
    }

    byte[] readBytes(int count) throws IOException {
        // available() is the unread byte count here, so a negative or too-large count fails with
        // IOException instead of allocating or reading past the end.
        if (count < 0 || count > available()) {
            throw new IOException("key data truncated");
        }
        byte[] b = new byte[count];
        readFully(b);
        return b;
    }

    byte[] rest() throws IOException {
        return readBytes(available());
    }
}
