/*
 * Parses the layered private key encoding. parse checks the version and level count, reads the
 * counters and flag, then reads one SinglePrivateKey per level from the same KeyReader. All
 * remaining bytes are kept as signatures. Usage is tracked by index against maxIndex.
 */
package hashsig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.device.SystemUtils;

/**
 * Private key of a tree of trees. Encoding (big-endian): version 0, level count, signatures
 * used, signature limit, a limited flag, one tree key per level; the signatures that link the
 * levels follow and are kept as they are.
 */
public final class LayeredPrivateKey extends SystemUtils {
    public final int levels;
    public final long index;
    public final long maxIndex;
    public final boolean limited;
    public final List<SinglePrivateKey> keys;
    public final byte[] signatures;
    public LayeredPublicKey publicKey;

    LayeredPrivateKey(int levels, long index, long maxIndex, boolean limited, List<SinglePrivateKey> keys, byte[] signatures) {
        this.levels = levels;
        this.index = index;
        this.maxIndex = maxIndex;
        this.limited = limited;
        this.keys = keys;
        this.signatures = signatures;
    }

    public static LayeredPrivateKey parse(byte[] data) throws IOException {
        KeyReader in = new KeyReader(data);
        // Any version other than 0 is rejected before anything else is read.
        if (in.readInt() != 0) {
            throw new IOException("unknown version for HSS private key");
        }
        int levels = in.readInt();
        // Counts outside 1..8 are rejected, which also bounds the list allocated below.
        if (levels < 1 || levels > 8) {
            throw new IOException("bad level count " + levels);
        }
        long index = in.readLong();
        long maxIndex = in.readLong();
        // readBoolean treats any non-zero byte as true.
        boolean limited = in.readBoolean();
        List<SinglePrivateKey> keys = new ArrayList<>(levels);
        for (int i = 0; i < levels; i++) {
            // Each read consumes exactly one key, so the per-level keys must follow each other
            // with nothing in between.
            keys.add(SinglePrivateKey.read(in));
        }
        // rest takes every remaining byte and may be empty.
        return new LayeredPrivateKey(levels, index, maxIndex, limited, keys, in.rest());
    }

    public long getUsagesRemaining() {
        // Example: index 3 and maxIndex 10 give 7.
        return maxIndex - index;
    }
}
