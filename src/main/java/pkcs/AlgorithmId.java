/*
 * Holds an ASN.1 algorithm identifier decoded from a DER sequence: an object identifier plus
 * optional parameters.
 */
package pkcs;

import java.io.IOException;

import asn1.Encodable;
import asn1.ObjectId;
import asn1.Sequence;

/**
 * 算法标识：SEQUENCE { algorithm OBJECT IDENTIFIER, parameters 可选 }。
 */
public class AlgorithmId {

    public final ObjectId algorithm;
    /** 算法参数，没有时为 null。 */
    public final Encodable parameters;

    public AlgorithmId(ObjectId algorithm, Encodable parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public static AlgorithmId from(Encodable encodable) throws IOException {
        Sequence seq = Sequence.from(encodable);
        // An empty sequence, or one whose first element is not an ObjectId, is rejected; any
        // element after the second is ignored.
        if (seq.size() < 1 || !(seq.get(0) instanceof ObjectId)) {
            throw new IOException("malformed algorithm identifier");
        }
        return new AlgorithmId((ObjectId) seq.get(0), seq.size() > 1 ? seq.get(1) : null);
    }
}
