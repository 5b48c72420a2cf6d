/*
 * Base element type of a small DER codec. fromBytes and read decode a byte array into element
 * objects, choosing the subclass by tag. getEncoded rebuilds tag, length and contents from
 * getContents, which subclasses such as Sequence override, so one encoder serves all types.
 * Equality and hashing compare the full encodings.
 */
package asn1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import app.params.CodedWriter;
import f7.EncodableSource;

/**
 * One DER element: a tag and its contents. fromBytes parses the types this package knows
 * (SEQUENCE, OCTET STRING, BIT STRING, OBJECT IDENTIFIER); any other element is kept as it came,
 * tag and contents, so it encodes back unchanged.
 */
public class Encodable implements EncodableSource {
    public static final int INTEGER = 0x02;
    public static final int BIT_STRING = 0x03;
    public static final int OCTET_STRING = 0x04;
    public static final int NULL = 0x05;
    public static final int OBJECT_IDENTIFIER = 0x06;
    public static final int SEQUENCE = 0x30;

    public final int tag;
    /**
     * Private and only handed out as a copy.
     */
    private final byte[] contents;

    public Encodable(int tag, byte[] contents) {
        this.tag = tag;
        this.contents = contents;
    }

    /** The contents octets, without tag and length. */
    public byte[] getContents() {
        return contents.clone();
    }

    public final byte[] getEncoded() {
        // Calls the overridable getContents, so a Sequence encodes its items here rather than the
        // empty array it gave the constructor.
        byte[] body = getContents();
        // The 6 extra bytes cover the tag plus a length of up to 5 bytes.
        ByteArrayOutputStream out = new ByteArrayOutputStream(body.length + 6);
        out.write(tag);
        writeLength(out, body.length);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    @Override
    public Encodable toEncodable() {
        return this;
    }

    /** Writes tag (when withTag), length and contents to out. */
    public void encodeTo(CodedWriter out, boolean withTag) throws IOException {
        out.writeBytesField(tag, getContents(), withTag);
    }

    /** For an INTEGER element: its value (at most 8 contents octets). */
    public long longValue() {
        if (tag != INTEGER || contents.length == 0 || contents.length > 8) {
            throw new IllegalStateException("not a small INTEGER");
        }
        // The first octet is taken signed, so the sign carries through. {FF 7F} gives -1 shifted
        // by 8 then OR 7F, which is -129, and {00 80} gives 128.
        long value = contents[0];
        for (int i = 1; i < contents.length; i++) {
            value = value << 8 | (contents[i] & 0xff);
        }
        return value;
    }

    public static Encodable integer(long value) {
        int n = 8;
        // Drops the top octet while the bits just below it are all 0 or all 1, so the shorter form
        // keeps the same sign. 127 fits in one octet {7F}, 128 needs {00 80}, and -128 is {80}.
        while (n > 1 && ((value >> (8 * (n - 1) - 1)) == 0 || (value >> (8 * (n - 1) - 1)) == -1)) {
            n--;
        }
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) {
            b[n - 1 - i] = (byte) (value >> (8 * i));
        }
        return new Encodable(INTEGER, b);
    }

    public static Encodable fromBytes(byte[] der) throws IOException {
        // One-element array used as a cursor that read advances.
        int[] pos = {0};
        Encodable e = read(der, pos);
        // The input must be exactly one element; trailing bytes fail rather than being ignored.
        if (pos[0] != der.length) {
            throw new IOException("extra data after DER element");
        }
        return e;
    }

    static Encodable read(byte[] der, int[] pos) throws IOException {
        // At least the tag and one length byte must remain.
        if (pos[0] + 2 > der.length) {
            throw new IOException("truncated DER element");
        }
        int tag = der[pos[0]++] & 0xff;
        // Tag numbers 31 and up use a multi-byte form that this reader does not handle.
        if ((tag & 0x1f) == 0x1f) {
            throw new IOException("high tag numbers not supported");
        }
        int len = der[pos[0]++] & 0xff;
        if (len == 0x80) {
            throw new IOException("indefinite length not allowed in DER");
        }
        // Long form: the low 7 bits give how many length bytes follow, at most 4. For example, 82
        // 01 2C means 300.
        if (len > 0x7f) {
            int count = len & 0x7f;
            if (count > 4) {
                throw new IOException("DER length too long");
            }
            len = 0;
            for (int i = 0; i < count; i++) {
                if (pos[0] >= der.length) {
                    throw new IOException("truncated DER length");
                }
                len = len << 8 | (der[pos[0]++] & 0xff);
            }
        }
        // A 4-byte length with its top bit set becomes negative in an int, and is caught here
        // along with lengths past the end of the data.
        if (len < 0 || pos[0] + len > der.length) {
            throw new IOException("DER length exceeds data");
        }
        // Contents are copied, so a parsed element does not share the caller's array.
        byte[] body = Arrays.copyOfRange(der, pos[0], pos[0] + len);
        pos[0] += len;
        switch (tag) {
            case SEQUENCE: {
                ArrayList<Encodable> items = new ArrayList<>();
                // Children are read from the copied body with their own cursor, so a child running
                // past the SEQUENCE's length fails as truncated.
                int[] p = {0};
                while (p[0] < body.length) {
                    items.add(read(body, p));
                }
                return new Sequence(items);
            }
            case OCTET_STRING:
                return new OctetString(body);
            case BIT_STRING:
                // The first contents byte is the pad count and must be 0..7; the rest is the bit
                // data.
                if (body.length == 0 || (body[0] & 0xff) > 7) {
                    throw new IOException("bad BIT STRING");
                }
                return new BitString(Arrays.copyOfRange(body, 1, body.length), body[0]);
            case OBJECT_IDENTIFIER:
                return new ObjectId(ObjectId.decode(body));
            default:
                // Elements with other tags keep their raw contents and re-encode unchanged.
                return new Encodable(tag, body);
        }
    }

    static void writeLength(ByteArrayOutputStream out, int length) {
        // Short form for lengths under 128. Longer lengths are written as 0x80 plus the byte
        // count, then the length big-endian, so 300 becomes 82 01 2C.
        if (length < 0x80) {
            out.write(length);
            return;
        }
        int count = 0;
        for (int v = length; v != 0; v >>>= 8) {
            count++;
        }
        out.write(0x80 | count);
        for (int i = count - 1; i >= 0; i--) {
            out.write(length >>> (8 * i));
        }
    }

    @Override
    public boolean equals(Object o) {
        // Two elements are equal when their encodings match, whatever their Java class.
        return o instanceof Encodable && Arrays.equals(getEncoded(), ((Encodable) o).getEncoded());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(getEncoded());
    }
}
