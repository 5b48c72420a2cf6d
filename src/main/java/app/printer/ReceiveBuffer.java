/*
 * Growable byte buffer where `size` counts the valid bytes at the front of `buffer`; `buffer` must
 * be non-null before the first append.
 */
package app.printer;

import java.nio.charset.Charset;

public final class ReceiveBuffer {
	static {
		Charset.forName("UTF-8");
	}

    public int size;
    public byte[] buffer;

    public final void append(byte[] chunk) {
        if (chunk != null && chunk.length > 0) {
            if (chunk.length > buffer.length - size) {
                // Grows with 1024 spare bytes: size 10, capacity 16 and an 8-byte chunk give a new
                // array of 8 + 10 + 1024 = 1042.
                byte[] newBuffer = new byte[chunk.length + size + 1024];
                System.arraycopy(buffer, 0, newBuffer, 0, size);
                buffer = newBuffer;
            }
            System.arraycopy(chunk, 0, buffer, size, chunk.length);
            size += chunk.length;
        }
    }
}
