/*
 * Reads the parameters of a layered stateful signature key from a DER sequence by position.
 * Element 0, the version, is not read. Height and layer count come back as int.
 */
package keyspec;

import java.io.IOException;

import asn1.Encodable;
import asn1.Sequence;
import pkcs.AlgorithmId;

/**
 * 多层有状态签名密钥的参数：SEQUENCE { version INTEGER, height INTEGER, layers INTEGER,
 * treeDigest AlgorithmIdentifier }。height 为各层树高之和。
 */
public class MultiStateKeyParams {

    public final int height;
    public final int layers;
    public final AlgorithmId treeDigest;

    public MultiStateKeyParams(int height, int layers, AlgorithmId treeDigest) {
        this.height = height;
        this.layers = layers;
        this.treeDigest = treeDigest;
    }

    public static MultiStateKeyParams from(Encodable encodable) throws IOException {
        Sequence seq = Sequence.from(encodable);
        // Positions are fixed: 1 is the height, 2 the layer count, 3 the tree digest identifier.
        // The long-to-int casts keep only the low 32 bits of an oversized INTEGER.
        return new MultiStateKeyParams((int) seq.get(1).longValue(), (int) seq.get(2).longValue(), AlgorithmId.from(seq.get(3)));
    }
}
