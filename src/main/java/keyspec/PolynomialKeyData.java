/*
 * Holds a code-based encryption private key decoded from a six-element DER sequence. from() maps
 * elements strictly by position, and the key has no version field, so element 0 is already the
 * code length. The three byte arrays are the OCTET STRING contents as OctetString.from returns
 * them, and the digest identifier is last.
 */
package keyspec;

import java.io.IOException;

import asn1.Encodable;
import asn1.OctetString;
import asn1.Sequence;
import pkcs.AlgorithmId;

/**
 * 纠错码加密私钥：SEQUENCE { codeLength INTEGER, dimension INTEGER, fieldData OCTET STRING,
 * polynomialData OCTET STRING, permutationData OCTET STRING, digest AlgorithmIdentifier }。
 */
public class PolynomialKeyData {

    public final int codeLength;
    public final int dimension;
    public final byte[] fieldData;
    public final byte[] polynomialData;
    public final byte[] permutationData;
    public final AlgorithmId digest;

    public PolynomialKeyData(int codeLength, int dimension, byte[] fieldData, byte[] polynomialData,
                             byte[] permutationData, AlgorithmId digest) {
        this.codeLength = codeLength;
        this.dimension = dimension;
        this.fieldData = fieldData;
        this.polynomialData = polynomialData;
        this.permutationData = permutationData;
        this.digest = digest;
    }

    public static PolynomialKeyData from(Encodable encodable) throws IOException {
        Sequence seq = Sequence.from(encodable);
        // Positions 0 and 1 are INTEGERs cast to int, keeping only their low 32 bits. Positions 2
        // to 4 are field, polynomial and permutation data. Position 5 is the digest identifier, so
        // reordering the encoding silently swaps fields.
        return new PolynomialKeyData((int) seq.get(0).longValue(), (int) seq.get(1).longValue(),
                OctetString.from(seq.get(2)).bytes, OctetString.from(seq.get(3)).bytes,
                OctetString.from(seq.get(4)).bytes, AlgorithmId.from(seq.get(5)));
    }
}
