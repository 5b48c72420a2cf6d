/*
 * Parses a layered public key: a level count checked to 1..8, then the top tree's public key,
 * which takes all remaining bytes.
 */
package hashsig;

import java.io.IOException;

import app.device.SystemUtils;

/**
 * Public key of a tree of trees: the number of levels, then the top tree's public key.
 */
public final class LayeredPublicKey extends SystemUtils {
    public final int levels;
    public final SinglePublicKey topKey;

    public LayeredPublicKey(int levels, SinglePublicKey topKey) {
        this.levels = levels;
        this.topKey = topKey;
    }

    public static LayeredPublicKey parse(byte[] data) throws IOException {
        KeyReader in = new KeyReader(data);
        int levels = in.readInt();
        if (levels < 1 || levels > 8) {
            throw new IOException("bad level count " + levels);
        }
        // Every byte after the count belongs to the top key, so the root's length follows from the
        // input's length.
        return new LayeredPublicKey(levels, SinglePublicKey.read(in, in.available()));
    }
}
