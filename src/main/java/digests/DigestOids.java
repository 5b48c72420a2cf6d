/*
 * Holds constants for hash algorithm object identifiers, each made by branching one arc off the
 * shared hashAlgs prefix.
 */
package digests;

import asn1.ObjectId;

/**
 * NIST hash algorithm identifiers (2.16.840.1.101.3.4.2.*).
 */
public final class DigestOids {
    public static final ObjectId hashAlgs = new ObjectId("2.16.840.1.101.3.4.2");
    /**
     * branch appends one arc, so sha256 is 2.16.840.1.101.3.4.2.1.
     */
    public static final ObjectId sha256 = hashAlgs.branch("1");
    public static final ObjectId sha512 = hashAlgs.branch("3");
    public static final ObjectId shake128 = hashAlgs.branch("11");
    public static final ObjectId shake256 = hashAlgs.branch("12");

    private DigestOids() {
    }
}
