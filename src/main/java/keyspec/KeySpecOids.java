/*
 * Holds two algorithm object identifiers as shared constants to compare against parsed key data.
 */
package keyspec;

import asn1.ObjectId;

/**
 * 多层有状态哈希签名与纠错码加密私钥的算法标识。
 */
public final class KeySpecOids {

    public static final ObjectId multiStateKey = new ObjectId("0.4.0.127.0.15.1.1.14.0");
    public static final ObjectId polynomialKey = new ObjectId("1.3.6.1.4.1.8301.3.1.3.4.2");

    private KeySpecOids() {
    }
}
