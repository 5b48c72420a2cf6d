/*
 * Parses one tree's public key; the root takes whatever length remains after the fixed fields, so
 * its size comes from the length the caller passes.
 */
package hashsig;

import java.io.IOException;

import app.device.SystemUtils;

/**
 * Public key of a single Leighton-Micali tree: tree type, one-time-signature type, the 16-byte
 * key identifier I and the root hash T[1].
 */
public final class SinglePublicKey extends SystemUtils {
    public final int treeType;
    public final int otsType;
    public final byte[] identifier;
    public final byte[] root;

    public SinglePublicKey(int treeType, int otsType, byte[] identifier, byte[] root) {
        this.treeType = treeType;
        this.otsType = otsType;
        this.identifier = identifier;
        this.root = root;
    }

    public static SinglePublicKey parse(byte[] data) throws IOException {
        KeyReader in = new KeyReader(data);
        return read(in, in.available());
    }

    /**
     * length counts the whole key, and its first 24 bytes are the two ints plus the 16-byte
     * identifier.
     */
    static SinglePublicKey read(KeyReader in, int length) throws IOException {
        int treeType = in.readInt();
        int otsType = in.readInt();
        byte[] identifier = in.readBytes(16);
        // Example: a length of 56 leaves a 32-byte root; a length under 24 makes the count
        // negative, and readBytes throws.
        byte[] root = in.readBytes(length - 24);
        // Exactly 24 bytes is rejected as well.
        if (root.length == 0) {
            throw new IOException("public key has no root");
        }
        return new SinglePublicKey(treeType, otsType, identifier, root);
    }
}
