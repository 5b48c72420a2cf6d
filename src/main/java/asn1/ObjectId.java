/*
 * Converts between dotted OBJECT IDENTIFIER text and its DER contents. encode runs in the
 * constructor and decode is used by Encodable.read. Equality and hashing here compare the dotted
 * text.
 */
package asn1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

/**
 * OBJECT IDENTIFIER in dotted form, e.g. "2.16.840.1.101.3.4.2.1".
 */
public final class ObjectId extends Encodable {
    public final String id;

    public ObjectId(String id) {
        super(OBJECT_IDENTIFIER, encode(id));
        this.id = id;
    }

    /** A child arc: new ObjectId("1.2").branch("3") is 1.2.3. */
    public ObjectId branch(String arcs) {
        return new ObjectId(id + "." + arcs);
    }

    public boolean matches(ObjectId other) {
        return other != null && id.equals(other.id);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObjectId && id.equals(((ObjectId) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }

    static byte[] encode(String id) {
        String[] arcs = id.split("\\.");
        if (arcs.length < 2) {
            throw new IllegalArgumentException("an OID needs at least two arcs: " + id);
        }
        BigInteger first = new BigInteger(arcs[0]);
        BigInteger second = new BigInteger(arcs[1]);
        // The first arc must be 0, 1 or 2, and when it is 0 or 1 the second must be below 40,
        // because both arcs are packed into one value.
        if (first.signum() < 0 || first.intValue() > 2 || second.signum() < 0
                || (first.intValue() < 2 && second.intValue() >= 40)) {
            throw new IllegalArgumentException("bad OID: " + id);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // For example, 2.16 packs to 2*40+16 = 96, which is the single byte 0x60.
        writeArc(out, first.multiply(BigInteger.valueOf(40)).add(second));
        for (int i = 2; i < arcs.length; i++) {
            BigInteger arc = new BigInteger(arcs[i]);
            if (arc.signum() < 0) {
                throw new IllegalArgumentException("bad OID: " + id);
            }
            writeArc(out, arc);
        }
        return out.toByteArray();
    }

    private static void writeArc(ByteArrayOutputStream out, BigInteger arc) {
        // Writes base-128 groups, most significant first, with the high bit set on all but the
        // last. 840 has 10 bits, so it becomes two groups: 0x86 then 0x48. A zero arc still writes
        // one 0x00 byte.
        int groups = Math.max(1, (arc.bitLength() + 6) / 7);
        for (int g = groups - 1; g >= 0; g--) {
            int b = arc.shiftRight(7 * g).intValue() & 0x7f;
            out.write(g == 0 ? b : b | 0x80);
        }
    }

    static String decode(byte[] body) throws IOException {
        StringBuilder sb = new StringBuilder();
        BigInteger value = BigInteger.ZERO;
        boolean first = true;
        for (int i = 0; i < body.length; i++) {
            int b = body[i] & 0xff;
            // Accumulates 7 bits per byte until a byte without the high bit ends the arc.
            value = value.shiftLeft(7).or(BigInteger.valueOf(b & 0x7f));
            if ((b & 0x80) == 0) {
                if (first) {
                    // Any first value of 80 or more belongs to arc 2: 96 gives 2.16, while 42
                    // gives 1.2.
                    int top = value.compareTo(BigInteger.valueOf(80)) >= 0 ? 2 : value.intValue() / 40;
                    sb.append(top).append('.').append(value.subtract(BigInteger.valueOf(40L * top)));
                    first = false;
                } else {
                    sb.append('.').append(value);
                }
                value = BigInteger.ZERO;
            } else if (i == body.length - 1) {
                throw new IOException("truncated OBJECT IDENTIFIER");
            }
        }
        // Contents with no completed arc, for example empty contents, are an error.
        if (first) {
            throw new IOException("empty OBJECT IDENTIFIER");
        }
        return sb.toString();
    }
}
