/*
 * Serializable per-layer map of TreeState objects that can be copied two ways: the copy
 * constructor keeps each layer's digest, while withDigest replaces it.
 */
package statekeys;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

import asn1.ObjectId;

/**
 * 多层签名各层树的遍历状态，按层号保存；maxIndex 为这把密钥可用的最大签名序号，0 表示未设置。
 */
public class TreeStateMap implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A TreeMap iterates the layers in ascending key order.
     */
    public final TreeMap<Integer, TreeState> states = new TreeMap<>();
    public long maxIndex;

    public TreeStateMap() {
    }

    /** other 的副本，最大序号改为 maxIndex。 */
    public TreeStateMap(TreeStateMap other, long maxIndex) {
        for (Map.Entry<Integer, TreeState> e : other.states.entrySet()) {
            TreeState s = e.getValue();
            // States with a digestOid are deep-copied and keep the same digest; states without one
            // are shared with other, not copied.
            this.states.put(e.getKey(), s.digestOid == null ? s : new TreeState(s, new ObjectId(s.digestOid)));
        }
        this.maxIndex = maxIndex;
    }

    /** 各层状态都改用 digest 的副本。 */
    public TreeStateMap withDigest(ObjectId digest) {
        TreeStateMap copy = new TreeStateMap();
        for (Map.Entry<Integer, TreeState> e : states.entrySet()) {
            copy.states.put(e.getKey(), new TreeState(e.getValue(), digest));
        }
        copy.maxIndex = maxIndex;
        return copy;
    }
}
