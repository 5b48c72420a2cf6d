/*
 * Decodes a single-tree stateful signature private key directly from its outer Sequence in a fixed
 * order. The version is checked first, then the nested key-data sequence is read by position, then
 * the optional trailing state is read. Every field is final and set once here.
 */
package keyspec;

import java.io.IOException;

import asn1.OctetString;
import asn1.Sequence;

/**
 * 单树有状态签名私钥：SEQUENCE { version INTEGER, keyData SEQUENCE { index INTEGER,
 * secretSeed OCTET STRING, secretPrf OCTET STRING, publicSeed OCTET STRING, root OCTET STRING,
 * maxIndex INTEGER（仅 version 1）}, state OCTET STRING 可选 }。
 */
public class StateKeyData {

    public final int version;
    public final int index;
    public final byte[] secretSeed;
    public final byte[] secretPrf;
    public final byte[] publicSeed;
    public final byte[] root;
    public final int maxIndex;
    /** 序列化的树遍历状态，没有时为 null。 */
    public final byte[] state;

    public StateKeyData(Sequence seq) throws IOException {
        version = (int) seq.get(0).longValue();
        // Only versions 0 and 1 pass. Any other value throws before the nested sequence is
        // touched.
        if (version != 0 && version != 1) {
            throw new IllegalArgumentException("unknown version of sequence");
        }
        Sequence keyData = Sequence.from(seq.get(1));
        index = (int) keyData.get(0).longValue();
        secretSeed = OctetString.from(keyData.get(1)).bytes;
        secretPrf = OctetString.from(keyData.get(2)).bytes;
        publicSeed = OctetString.from(keyData.get(3)).bytes;
        root = OctetString.from(keyData.get(4)).bytes;
        // maxIndex is read only for version 1 with a sixth element present. Version 0 leaves -1
        // even when six elements exist, and so does version 1 with just five.
        maxIndex = version == 1 && keyData.size() > 5 ? (int) keyData.get(5).longValue() : -1;
        // A third outer element is read as the state OCTET STRING. A two-element sequence leaves
        // state null, so users of state must test for null.
        state = seq.size() > 2 ? OctetString.from(seq.get(2)).bytes : null;
    }
}
