/*
 * Parameters of a single-tree stateful signature key. from() reads the height from element 1 and
 * the tree digest from element 2, leaving the version at element 0 unread.
 */
package keyspec;

import java.io.IOException;

import asn1.Encodable;
import asn1.Sequence;
import pkcs.AlgorithmId;

/**
 * 单树有状态签名密钥的参数：SEQUENCE { version INTEGER, height INTEGER, treeDigest AlgorithmIdentifier }。
 */
public class StateKeyParams {

    public final int height;
    public final AlgorithmId treeDigest;

    public StateKeyParams(int height, AlgorithmId treeDigest) {
        this.height = height;
        this.treeDigest = treeDigest;
    }

    public static StateKeyParams from(Encodable encodable) throws IOException {
        Sequence seq = Sequence.from(encodable);
        // The long-to-int cast keeps only the low 32 bits of an oversized height.
        return new StateKeyParams((int) seq.get(1).longValue(), AlgorithmId.from(seq.get(2)));
    }
}
