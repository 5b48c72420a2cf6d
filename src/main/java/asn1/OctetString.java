/*
 * OCTET STRING element whose bytes field is the same array given to Encodable as contents. from
 * converts the inputs it accepts into this class.
 */
package asn1;

import java.io.IOException;

/**
 * OCTET STRING. bytes is the string itself.
 */
public final class OctetString extends Encodable {
    public final byte[] bytes;

    public OctetString(byte[] bytes) {
        super(OCTET_STRING, bytes);
        this.bytes = bytes;
    }

    /** Accepts an OctetString, any element tagged OCTET STRING, or its DER bytes. */
    public static OctetString from(Object o) throws IOException {
        if (o instanceof OctetString) {
            return (OctetString) o;
        }
        if (o instanceof byte[]) {
            // DER bytes are parsed first; a top-level OCTET STRING comes back as this class and
            // returns through the first check.
            return from(Encodable.fromBytes((byte[]) o));
        }
        if (o instanceof Encodable && ((Encodable) o).tag == OCTET_STRING) {
            return new OctetString(((Encodable) o).getContents());
        }
        // null and any other type end here, including DER holding a different element.
        throw new IllegalArgumentException("not an OCTET STRING: " + (o == null ? null : o.getClass().getName()));
    }
}
