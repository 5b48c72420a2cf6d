/*
 * Ordered, unmodifiable list of child elements. Encodable's encoder asks for getContents, which
 * concatenates each child's full encoding, so nested sequences encode recursively. The empty array
 * passed to the superclass plays no part in encoding.
 */
package asn1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * SEQUENCE of elements, in order.
 */
public final class Sequence extends Encodable {
    private final List<Encodable> items;

    public Sequence(List<Encodable> items) {
        super(SEQUENCE, new byte[0]);
        // Copied into a new list, so later changes to the caller's list do not reach this
        // sequence.
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    /** Accepts a Sequence or its DER bytes. */
    public static Sequence from(Object o) throws IOException {
        if (o instanceof Sequence) {
            return (Sequence) o;
        }
        if (o instanceof byte[]) {
            // The parsed DER must hold a SEQUENCE at the top level; any other element fails with
            // IllegalArgumentException.
            return from(Encodable.fromBytes((byte[]) o));
        }
        throw new IllegalArgumentException("not a SEQUENCE: " + (o == null ? null : o.getClass().getName()));
    }

    public int size() {
        return items.size();
    }

    public Encodable get(int index) {
        return items.get(index);
    }

    @Override
    public byte[] getContents() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Encodable item : items) {
            byte[] b = item.getEncoded();
            out.write(b, 0, b.length);
        }
        return out.toByteArray();
    }
}
