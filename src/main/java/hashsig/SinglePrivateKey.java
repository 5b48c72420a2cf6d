/*
 * Parses and holds one tree's private key. parse reads a whole array, while read continues from a
 * shared KeyReader, which is how LayeredPrivateKey reads its per-level keys. index is the only
 * mutable field and, with maxIndex, gives the remaining uses.
 */
package hashsig;

import java.io.IOException;

import app.device.SystemUtils;

/**
 * Private key of a single Leighton-Micali tree. Encoding (big-endian): version 0, tree type,
 * one-time-signature type, identifier I (16 bytes), next leaf q, leaf limit, then the master
 * secret with its length in front.
 */
public final class SinglePrivateKey extends SystemUtils {
    public final int treeType;
    public final int otsType;
    public final byte[] identifier;
    public int index;
    public final int maxIndex;
    public final byte[] masterSecret;

    public SinglePrivateKey(int treeType, int otsType, byte[] identifier, int index, int maxIndex, byte[] masterSecret) {
        this.treeType = treeType;
        this.otsType = otsType;
        this.identifier = identifier;
        this.index = index;
        this.maxIndex = maxIndex;
        this.masterSecret = masterSecret;
    }

    public static SinglePrivateKey parse(byte[] data) throws IOException {
        return read(new KeyReader(data));
    }

    static SinglePrivateKey read(KeyReader in) throws IOException {
        if (in.readInt() != 0) {
            throw new IOException("unknown version for LMS private key");
        }
        int treeType = in.readInt();
        int otsType = in.readInt();
        // identifier is always exactly 16 bytes; readBytes fails if fewer remain.
        byte[] identifier = in.readBytes(16);
        int index = in.readInt();
        int maxIndex = in.readInt();
        // The length prefix is read first, so a negative or oversized length throws IOException.
        byte[] secret = in.readBytes(in.readInt());
        // Checked after the whole key is read; index may equal maxIndex, which leaves zero uses.
        if (index < 0 || index > maxIndex) {
            throw new IOException("LMS private key index out of range");
        }
        return new SinglePrivateKey(treeType, otsType, identifier, index, maxIndex, secret);
    }

    public int getUsagesRemaining() {
        // Example: index 5 and maxIndex 32 give 27.
        return maxIndex - index;
    }
}
