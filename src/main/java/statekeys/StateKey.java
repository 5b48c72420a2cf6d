/*
 * Immutable single-tree stateful signature key whose constructor checks every value taken from the
 * builder. The check helper is shared with MultiStateKey, which applies the same length rule.
 */
package statekeys;

import app.device.SystemUtils;

/**
 * 单树有状态签名私钥。每签一次 index 加一，超过 maxIndex 后不能再用。
 */
public class StateKey extends SystemUtils {

    public final StateParams params;
    public final int index;
    public final int maxIndex;
    public final byte[] secretSeed;
    public final byte[] secretPrf;
    public final byte[] publicSeed;
    public final byte[] root;
    public final TreeState treeState;

    public StateKey(StateKeyBuilder builder) {
        // n is the digest output length; the two seeds, the PRF and the root must each be exactly
        // n bytes long.
        int n = builder.params.digest.getDigestLength();
        check(builder.secretSeed, n, "secret seed");
        check(builder.secretPrf, n, "secret PRF");
        check(builder.publicSeed, n, "public seed");
        check(builder.root, n, "root");
        // The valid range is 0 to maxIndex + 1 inclusive, where maxIndex + 1 marks a key with no
        // signatures left; maxIndex 1023 accepts 0 through 1024.
        if (builder.index < 0 || builder.index > builder.maxIndex + 1) {
            throw new IllegalArgumentException("index out of bounds");
        }
        this.params = builder.params;
        this.index = builder.index;
        this.maxIndex = builder.maxIndex;
        this.secretSeed = builder.secretSeed;
        this.secretPrf = builder.secretPrf;
        this.publicSeed = builder.publicSeed;
        this.root = builder.root;
        this.treeState = builder.treeState;
    }

    /**
     * Rejects null as well as any length other than the given one.
     */
    static void check(byte[] value, int length, String name) {
        if (value == null || value.length != length) {
            throw new IllegalArgumentException("size of " + name + " needs to be equal size of digest");
        }
    }

}
