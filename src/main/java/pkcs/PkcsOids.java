/*
 * Holds shared object identifier constants and is never instantiated.
 */
package pkcs;

import asn1.ObjectId;

/**
 * PKCS 体系里的算法标识。
 */
public final class PkcsOids {

    /** 分层哈希签名（HSS/LMS），id-alg-hss-lms-hashsig。 */
    public static final ObjectId layeredKey = new ObjectId("1.2.840.113549.1.9.16.3.17");

    private PkcsOids() {
    }
}
