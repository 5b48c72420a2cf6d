/*
 * Mutable holder for the values that the MultiStateKey constructor consumes.
 */
package statekeys;

/**
 * 组装多层有状态签名私钥。maxIndex 默认为 2^height - 1。
 */
public class MultiStateKeyBuilder {

    public final MultiStateParams params;
    public long index;
    public byte[] secretSeed;
    public byte[] secretPrf;
    public byte[] publicSeed;
    public byte[] root;
    public long maxIndex;
    public TreeStateMap stateMap;

    public MultiStateKeyBuilder(MultiStateParams params) {
        this.params = params;
        // The shift is done in long arithmetic, so height 40 gives 2^40 - 1 without int overflow.
        this.maxIndex = (1L << params.height) - 1L;
    }
}
