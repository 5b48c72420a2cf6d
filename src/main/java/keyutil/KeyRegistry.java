/*
 * Static lookup tables filled once by the class initializer. categories maps lattice-signature key
 * identifiers to their security level. A private table turns dotted digest identifiers into names
 * MessageDigest.getInstance accepts. digestName is the single lookup that digestFor and labelName
 * build on, so an unknown identifier fails with the same IllegalArgumentException in all three.
 */
package keyutil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import asn1.ObjectId;
import keyspec.LabelKeyParams;
import oids.KeyOids;

/**
 * 私钥解析用到的对照表：算法标识与安全级别、摘要算法标识与名称。
 */
public final class KeyRegistry {

    /** 格签名密钥的算法标识 → 安全级别。 */
    public static final Map<ObjectId, Integer> categories = new HashMap<>();

    /**
     * Keyed by the dotted text form read from ObjectId.id, not by ObjectId, so lookups depend only
     * on that string.
     */
    private static final Map<String, String> DIGEST_NAMES = new HashMap<>();

    static {
        // Keys are KeyOids.categoryPrefix plus one final arc, and each value equals that arc; for
        // example, branch("5") maps to 5.
        categories.put(KeyOids.categoryPrefix.branch("5"), 5);
        categories.put(KeyOids.categoryPrefix.branch("6"), 6);

        DIGEST_NAMES.put("1.3.14.3.2.26", "SHA-1");
        DIGEST_NAMES.put("2.16.840.1.101.3.4.2.4", "SHA-224");
        DIGEST_NAMES.put("2.16.840.1.101.3.4.2.1", "SHA-256");
        DIGEST_NAMES.put("2.16.840.1.101.3.4.2.2", "SHA-384");
        DIGEST_NAMES.put("2.16.840.1.101.3.4.2.3", "SHA-512");
        DIGEST_NAMES.put("2.16.840.1.101.3.4.2.6", "SHA-512/256");
        DIGEST_NAMES.put("2.16.840.1.101.3.4.2.8", "SHA3-256");
        DIGEST_NAMES.put("2.16.840.1.101.3.4.2.11", "SHAKE128");
        DIGEST_NAMES.put("2.16.840.1.101.3.4.2.12", "SHAKE256");
    }

    private KeyRegistry() {
    }

    /**
     * 摘要算法标识对应的名称，如 "SHA-256"；不认识的标识抛 IllegalArgumentException。
     */
    public static String digestName(ObjectId digest) {
        // A null digest throws NullPointerException here, before the table is consulted.
        String name = DIGEST_NAMES.get(digest.id);
        if (name == null) {
            throw new IllegalArgumentException("unrecognised digest OID: " + digest);
        }
        return name;
    }

    /**
     * 按标识取一个新的摘要实例；本机不支持该算法时抛 IllegalArgumentException。
     */
    public static MessageDigest digestFor(ObjectId digest) {
        String name = digestName(digest);
        try {
            // getInstance returns a new MessageDigest on every call, so each caller updates its
            // own instance.
            return MessageDigest.getInstance(name);
        } catch (NoSuchAlgorithmException e) {
            // A name listed in the table but missing from the installed providers ends up as
            // IllegalArgumentException, with the original exception kept as the cause.
            throw new IllegalArgumentException("digest not available: " + name, e);
        }
    }

    /**
     * 带标签密钥的标签，即其树摘要的名称。
     */
    public static String labelName(LabelKeyParams params) {
        // Goes through digestName, so only digests listed in the table produce a label.
        return digestName(params.treeDigest.algorithm);
    }
}
