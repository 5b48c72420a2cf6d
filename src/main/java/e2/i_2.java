/*
 * Wraps the given stream and pool into b and calls mark on it once with a 5 MB limit, before any
 * reader uses b.
 */
package e2;

import java.io.InputStream;

import n2.w_2;

/**
 * Lets several readers look at the start of one image stream: b is buffered and marked, and each
 * reader resets it before reading.
 */
public final class i_2 {
    /** Up to 5 MB may be read before a reset is no longer possible. */
    public static final int MARK_LIMIT = 5 * 1024 * 1024;

    public final w_2 b;

    public i_2(InputStream inputStream, h2.f_2 pool) {
        b = new w_2(inputStream, pool);
        // Marked here, straight after wrapping, so the mark sits at the very start of the stream.
        b.mark(MARK_LIMIT);
    }
}
