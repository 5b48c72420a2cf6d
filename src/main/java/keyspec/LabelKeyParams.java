/*
 * Parses a key parameter sequence whose first element is an algorithm identifier and keeps that
 * identifier; any later elements are ignored.
 */
package keyspec;

import java.io.IOException;

import asn1.Encodable;
import asn1.Sequence;
import pkcs.AlgorithmId;

/**
 * 带标签密钥的参数：SEQUENCE { treeDigest AlgorithmIdentifier }。
 */
public class LabelKeyParams {

    public final AlgorithmId treeDigest;

    public LabelKeyParams(AlgorithmId treeDigest) {
        this.treeDigest = treeDigest;
    }

    public static LabelKeyParams from(Encodable encodable) throws IOException {
        Sequence seq = Sequence.from(encodable);
        return new LabelKeyParams(AlgorithmId.from(seq.get(0)));
    }
}
