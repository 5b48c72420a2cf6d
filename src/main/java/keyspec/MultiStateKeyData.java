/*
 * Parses a private key sequence made of a version number, an inner key sequence and an optional
 * state octet string into fixed fields. The inner sequence holds the index, four octet strings in
 * a fixed order and, in version 1, a maximum index.
 */
package keyspec;

import java.io.IOException;

import asn1.OctetString;
import asn1.Sequence;

/**
 * 多层有状态签名私钥，结构同 StateKeyData，只是 index 与 maxIndex 为长整数。
 */
public class MultiStateKeyData {

    public final int version;
    public final long index;
    public final byte[] secretSeed;
    public final byte[] secretPrf;
    public final byte[] publicSeed;
    public final byte[] root;
    public final long maxIndex;
    /** 序列化的各层树状态，没有时为 null。 */
    public final byte[] state;

    public MultiStateKeyData(Sequence seq) throws IOException {
        version = (int) seq.get(0).longValue();
        // Only versions 0 and 1 are accepted; anything else throws before the inner sequence is
        // read.
        if (version != 0 && version != 1) {
            throw new IllegalArgumentException("unknown version of sequence");
        }
        Sequence keyData = Sequence.from(seq.get(1));
        index = keyData.get(0).longValue();
        secretSeed = OctetString.from(keyData.get(1)).bytes;
        secretPrf = OctetString.from(keyData.get(2)).bytes;
        publicSeed = OctetString.from(keyData.get(3)).bytes;
        root = OctetString.from(keyData.get(4)).bytes;
        // -1 marks that there is no maximum: either version 0, or a version 1 sequence with only
        // five elements.
        maxIndex = version == 1 && keyData.size() > 5 ? keyData.get(5).longValue() : -1L;
        // Present only when the outer sequence has a third element.
        state = seq.size() > 2 ? OctetString.from(seq.get(2)).bytes : null;
    }
}
