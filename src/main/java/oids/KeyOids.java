/*
 * Shared identifier constants for the key parsers. KeyRegistry builds its category keys from
 * categoryPrefix by appending the level arc, so changing this prefix changes those keys too.
 */
package oids;

import asn1.ObjectId;

/**
 * 后量子签名 / 加密私钥的算法标识。
 */
public final class KeyOids {

    /** 按安全级别区分的格签名密钥，其下子标识的最后一段即级别，如 categoryPrefix.5。 */
    public static final ObjectId categoryPrefix = new ObjectId("1.3.6.1.4.1.22554.2.6");
    /** 带哈希名标签的无状态哈希签名密钥。 */
    public static final ObjectId labelFilter = new ObjectId("1.3.6.1.4.1.8301.3.1.3.2");
    /** 以 16 位整数数组保存的格密钥交换私钥。 */
    public static final ObjectId shortKey = new ObjectId("1.3.6.1.4.1.8301.3.1.3.4.1");
    /** 单树有状态哈希签名密钥。 */
    public static final ObjectId stateKey = new ObjectId("0.4.0.127.0.15.1.1.13.0");

    private KeyOids() {
    }
}
