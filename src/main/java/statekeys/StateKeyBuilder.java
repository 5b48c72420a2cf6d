/*
 * Mutable holder for the values passed to the StateKey constructor.
 */
package statekeys;

/**
 * 组装单树有状态签名私钥。maxIndex 默认为 2^height - 1。
 */
public class StateKeyBuilder {

    public final StateParams params;
    public int index;
    public byte[] secretSeed;
    public byte[] secretPrf;
    public byte[] publicSeed;
    public byte[] root;
    public int maxIndex;
    public TreeState treeState;

    public StateKeyBuilder(StateParams params) {
        this.params = params;
        // The shift is done in int arithmetic; height 10 gives 1023.
        this.maxIndex = (1 << params.height) - 1;
    }
}
