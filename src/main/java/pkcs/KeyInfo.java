/*
 * Parses PKCS#8-style private key info from DER bytes into an algorithm identifier, the raw
 * private key octets and an optional public key. parsePrivateKey then decodes those octets as a
 * further DER element.
 */
package pkcs;

import java.io.IOException;

import asn1.BitString;
import asn1.Encodable;
import asn1.OctetString;
import asn1.Sequence;

/**
 * 私钥信息（PKCS#8 形式）：SEQUENCE { version INTEGER, algorithmId, privateKey OCTET STRING,
 * publicKey BIT STRING 可选 }。私钥内容本身还是一段 DER，由 parsePrivateKey 解出。
 */
public class KeyInfo {

    public final AlgorithmId algorithmId;
    /**
     * The octet string contents as OctetString.from returned them; they are not copied here.
     */
    public final byte[] privateKey;
    /** 附带的公钥，没有时为 null。 */
    public final BitString publicKey;

    public KeyInfo(AlgorithmId algorithmId, byte[] privateKey, BitString publicKey) {
        this.algorithmId = algorithmId;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }

    public static KeyInfo from(byte[] der) throws IOException {
        Sequence seq = Sequence.from(der);
        // Only three elements are required, and element 0, the version, is never read.
        if (seq.size() < 3) {
            throw new IOException("malformed private key info");
        }
        AlgorithmId algorithmId = AlgorithmId.from(seq.get(1));
        byte[] key = OctetString.from(seq.get(2)).bytes;
        BitString publicKey = null;
        // Every element after the third is scanned and the last BitString found wins; elements of
        // other types are skipped.
        for (int i = 3; i < seq.size(); i++) {
            if (seq.get(i) instanceof BitString) {
                publicKey = (BitString) seq.get(i);
            }
        }
        return new KeyInfo(algorithmId, key, publicKey);
    }

    /**
     * 把私钥字节按 DER 解成一个元素。
     */
    public Encodable parsePrivateKey() throws IOException {
        return Encodable.fromBytes(privateKey);
    }
}
