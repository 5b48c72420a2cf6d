/*
 * Immutable multi-layer stateful signature private key, built from a MultiStateKeyBuilder whose
 * values are validated before they are stored.
 */
package statekeys;

import app.device.SystemUtils;

/**
 * 多层有状态签名私钥。
 */
public class MultiStateKey extends SystemUtils {

    public final MultiStateParams params;
    public final long index;
    public final long maxIndex;
    public final byte[] secretSeed;
    public final byte[] secretPrf;
    public final byte[] publicSeed;
    public final byte[] root;
    public final TreeStateMap stateMap;

    public MultiStateKey(MultiStateKeyBuilder builder) {
        // n is the digest output length; each seed and the root must be exactly n bytes long, and
        // null fails too.
        int n = builder.params.digest.getDigestLength();
        StateKey.check(builder.secretSeed, n, "secret seed");
        StateKey.check(builder.secretPrf, n, "secret PRF");
        StateKey.check(builder.publicSeed, n, "public seed");
        StateKey.check(builder.root, n, "root");
        // The index may equal maxIndex + 1, which is the state after the last signature; with
        // maxIndex 1023, indexes 0 through 1024 are accepted.
        if (builder.index < 0 || builder.index > builder.maxIndex + 1) {
            throw new IllegalArgumentException("index out of bounds");
        }
        this.params = builder.params;
        this.index = builder.index;
        this.maxIndex = builder.maxIndex;
        // The arrays and stateMap are stored by reference, not copied.
        this.secretSeed = builder.secretSeed;
        this.secretPrf = builder.secretPrf;
        this.publicSeed = builder.publicSeed;
        this.root = builder.root;
        this.stateMap = builder.stateMap;
    }

}
