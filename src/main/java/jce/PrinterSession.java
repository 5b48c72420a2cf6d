/*
 * Decodes the tagged format from a byte array by moving one position forward through it. Each
 * typed read calls skipToTag, which steps over lower-tagged fields with skipField and stops at the
 * wanted tag, at a higher tag or at a struct end; on the last two it rewinds so that field stays
 * unread. Because the position only moves forward, a struct's readFrom must ask for its tags in
 * ascending order, and asking for a lower tag after a higher one finds nothing. Nested structs,
 * lists and maps recurse through readObject, which is steered by sample values and falls back to
 * the wire types when no sample is given.
 */
package jce;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Input stream of the tagged binary encoding written by {@link DismissClickListener}. Fields come in
 * ascending tag order; each read moves forward to its tag, skipping fields it does not know. A field
 * that is absent gives back the default passed in (or null/false), unless it is required, which
 * throws {@link IllegalStateException}. Lists, maps and structs are read after the shape of the
 * sample ("cache") value the caller hands in.
 */
public class PrinterSession {

    /**
     * Kept as the caller's array, which every read indexes directly.
     */
    private final byte[] buf;
    private int pos;
    /**
     * Type and tag of the head most recently read; skipToTag and the typed reads switch on these.
     */
    private int headType;
    private int headTag;

    public PrinterSession(byte[] data) {
        this(data, 0);
    }

    public PrinterSession(byte[] data, int offset) {
        this.buf = data;
        this.pos = offset;
    }

    private void readHead() {
        // The low nibble is the type and the high nibble the tag; a tag of 15 means the real tag
        // is the next byte, matching writeHead.
        int b = buf[pos++] & 0xFF;
        headType = b & 0x0F;
        headTag = b >> 4;
        if (headTag == 15) {
            headTag = buf[pos++] & 0xFF;
        }
    }

    private int rawShort() {
        // The short cast sign-extends, so the bytes 0xFF 0xFE give -2, the same value putShort
        // wrote.
        int v = (short) (((buf[pos] & 0xFF) << 8) | (buf[pos + 1] & 0xFF));
        pos += 2;
        return v;
    }

    private int rawInt() {
        int v = ((buf[pos] & 0xFF) << 24) | ((buf[pos + 1] & 0xFF) << 16)
                | ((buf[pos + 2] & 0xFF) << 8) | (buf[pos + 3] & 0xFF);
        pos += 4;
        return v;
    }

    private long rawLong() {
        long hi = rawInt();
        // Masking stops the low word's sign bit from filling the high half; without it, a low word
        // of -1 would turn on every bit of the result.
        long lo = rawInt() & 0xFFFFFFFFL;
        return (hi << 32) | lo;
    }

    /** Moves to the field with this tag and leaves the position after its head. */
    private boolean skipToTag(int tag) {
        while (pos < buf.length) {
            int start = pos;
            readHead();
            // Tags come in ascending order, so a higher tag means the wanted one is absent, and a
            // struct end means the enclosing struct has no more fields. Both cases rewind to start
            // so the next read sees that head again. For example, asked for tag 3 with fields 0, 1
            // and 4, it skips 0 and 1, meets 4 and returns false.
            if (headType == JceType.STRUCT_END || headTag > tag) {
                pos = start;
                return false;
            }
            if (headTag == tag) {
                return true;
            }
            skipField(headType);
        }
        // Running off the end of the buffer also counts as absent.
        return false;
    }

    /**
     * Advances past the value of a field whose head has already been read, taking lengths from the
     * bytes themselves.
     */
    private void skipField(int type) {
        switch (type) {
            case JceType.BYTE:
                pos += 1;
                break;
            case JceType.SHORT:
                pos += 2;
                break;
            case JceType.INT:
            case JceType.FLOAT:
                pos += 4;
                break;
            case JceType.LONG:
            case JceType.DOUBLE:
                pos += 8;
                break;
            case JceType.STRING1:
                // One length byte plus that many string bytes.
                pos += 1 + (buf[pos] & 0xFF);
                break;
            case JceType.STRING4:
                int len = rawInt();
                pos += len;
                break;
            case JceType.MAP: {
                // The size is itself an int field under tag 0, and each entry is a key field plus
                // a value field, so twice as many heads are skipped.
                int size = readInt(0, 0, true) * 2;
                for (int n = 0; n < size; n++) {
                    readHead();
                    skipField(headType);
                }
                break;
            }
            case JceType.LIST: {
                int size = readInt(0, 0, true);
                for (int n = 0; n < size; n++) {
                    readHead();
                    skipField(headType);
                }
                break;
            }
            case JceType.SIMPLE_LIST: {
                // Consumes the element-type head written by writeBytes before reading the length.
                readHead();
                int size = readInt(0, 0, true);
                pos += size;
                break;
            }
            case JceType.STRUCT_BEGIN:
                // Nested fields are skipped up to the matching end head, recursing into structs
                // inside.
                skipToStructEnd();
                break;
            case JceType.STRUCT_END:
            case JceType.ZERO_TAG:
                break;
            default:
                // An unknown type leaves no way to tell how long the field is, so reading cannot
                // go on.
                throw new IllegalStateException("unknown field type " + type);
        }
    }

    private void skipToStructEnd() {
        while (pos < buf.length) {
            readHead();
            if (headType == JceType.STRUCT_END) {
                return;
            }
            skipField(headType);
        }
    }

    private static IllegalStateException missing(int tag) {
        return new IllegalStateException("required field " + tag + " is missing");
    }

    private IllegalStateException mismatch(int tag) {
        return new IllegalStateException("field " + tag + " has unexpected type " + headType);
    }

    public byte readByte(byte b, int tag, boolean required) {
        if (!skipToTag(tag)) {
            if (required) {
                throw missing(tag);
            }
            return b;
        }
        // Only ZERO_TAG and BYTE are accepted here; a wider integer type throws instead of being
        // narrowed.
        switch (headType) {
            case JceType.ZERO_TAG:
                return 0;
            case JceType.BYTE:
                return buf[pos++];
            default:
                throw mismatch(tag);
        }
    }

    public boolean readBoolean(int tag, boolean required) {
        // Any nonzero byte reads as true, and an absent optional field gives false.
        return readByte((byte) 0, tag, required) != 0;
    }

    public boolean readBool(int tag, boolean required) {
        return readBoolean(tag, required);
    }

    public short readShort(short s, int tag, boolean required) {
        // Goes through readLong, so any integer width on the wire is accepted and the cast keeps
        // the low bits.
        return (short) readLong(s, tag, required);
    }

    public int readInt(int i, int tag, boolean required) {
        return (int) readLong(i, tag, required);
    }

    public long readLong(long l, int tag, boolean required) {
        if (!skipToTag(tag)) {
            if (required) {
                throw missing(tag);
            }
            return l;
        }
        // Each width is read as it was written and sign-extended to long, so a BYTE of 0xFF gives
        // -1.
        switch (headType) {
            case JceType.ZERO_TAG:
                return 0;
            case JceType.BYTE:
                return buf[pos++];
            case JceType.SHORT:
                return rawShort();
            case JceType.INT:
                return rawInt();
            case JceType.LONG:
                return rawLong();
            default:
                throw mismatch(tag);
        }
    }

    public float readFloat(float f, int tag, boolean required) {
        if (!skipToTag(tag)) {
            if (required) {
                throw missing(tag);
            }
            return f;
        }
        switch (headType) {
            case JceType.ZERO_TAG:
                return 0f;
            case JceType.FLOAT:
                return Float.intBitsToFloat(rawInt());
            default:
                throw mismatch(tag);
        }
    }

    public double readDouble(double d, int tag, boolean required) {
        if (!skipToTag(tag)) {
            if (required) {
                throw missing(tag);
            }
            return d;
        }
        switch (headType) {
            case JceType.ZERO_TAG:
                return 0d;
            case JceType.FLOAT:
                // A FLOAT field is accepted here and widened to double.
                return Float.intBitsToFloat(rawInt());
            case JceType.DOUBLE:
                return Double.longBitsToDouble(rawLong());
            default:
                throw mismatch(tag);
        }
    }

    public String readString(int tag, boolean required) {
        if (!skipToTag(tag)) {
            if (required) {
                throw missing(tag);
            }
            return null;
        }
        int len;
        // Both string forms share the decode below; only the width of the length differs.
        if (headType == JceType.STRING1) {
            len = buf[pos++] & 0xFF;
        } else if (headType == JceType.STRING4) {
            len = rawInt();
        } else {
            throw mismatch(tag);
        }
        String s = new String(buf, pos, len, StandardCharsets.UTF_8);
        pos += len;
        return s;
    }

    public byte[] readBytes(int tag, boolean required) {
        if (!skipToTag(tag)) {
            if (required) {
                throw missing(tag);
            }
            return null;
        }
        // The SIMPLE_LIST form copies all the bytes at once, while a LIST of byte fields is read
        // one head at a time.
        if (headType == JceType.SIMPLE_LIST) {
            readHead();
            int size = readInt(0, 0, true);
            byte[] out = new byte[size];
            System.arraycopy(buf, pos, out, 0, size);
            pos += size;
            return out;
        }
        if (headType == JceType.LIST) {
            int size = readInt(0, 0, true);
            byte[] out = new byte[size];
            for (int n = 0; n < size; n++) {
                out[n] = readByte((byte) 0, 0, true);
            }
            return out;
        }
        throw mismatch(tag);
    }

    /** Reads a struct of the sample's class into a new instance. */
    @SuppressWarnings("unchecked")
    public <T extends ActionCallback2> T readStruct(T sample, int tag, boolean required) {
        if (!skipToTag(tag)) {
            if (required) {
                throw missing(tag);
            }
            // An absent optional struct gives null, not the sample.
            return null;
        }
        if (headType != JceType.STRUCT_BEGIN) {
            throw mismatch(tag);
        }
        T struct;
        try {
            // This needs a non-null sample whose class has a no-argument constructor; only the
            // sample's class is used and the sample itself is never filled.
            struct = (T) sample.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + sample.getClass().getName(), e);
        }
        struct.readFrom(this);
        // readFrom's last skipToTag stops before the end head without consuming it. This call
        // steps over any fields readFrom did not ask for and then over the end head, so the
        // parent's next read starts after the struct.
        skipToStructEnd();
        return struct;
    }

    /** Reads a list whose elements have the shape of the sample list's first element. */
    @SuppressWarnings("unchecked")
    public <T extends List<?>> T readCollection(T sample, int tag, boolean required) {
        if (!skipToTag(tag)) {
            if (required) {
                throw missing(tag);
            }
            return null;
        }
        if (headType != JceType.LIST) {
            throw mismatch(tag);
        }
        // The first element alone shapes every element; an empty or null sample lets readAny read
        // each element by its wire type.
        Object elementSample = sample == null || sample.isEmpty() ? null : sample.get(0);
        int size = readInt(0, 0, true);
        // A negative size gives an empty list, since the loop then never runs; the result is
        // always an ArrayList, whatever the sample's class.
        ArrayList<Object> list = new ArrayList<>(Math.max(size, 0));
        for (int n = 0; n < size; n++) {
            list.add(readObject(elementSample, 0, true));
        }
        return (T) list;
    }

    /** Reads a map whose keys and values have the shape of the sample map's first entry. */
    @SuppressWarnings("unchecked")
    public <T extends Map<?, ?>> T readMap(T sample, int tag, boolean required) {
        if (!skipToTag(tag)) {
            if (required) {
                throw missing(tag);
            }
            return null;
        }
        if (headType != JceType.MAP) {
            throw mismatch(tag);
        }
        Object keySample = null;
        Object valueSample = null;
        if (sample != null && !sample.isEmpty()) {
            Iterator<? extends Map.Entry<?, ?>> it = sample.entrySet().iterator();
            Map.Entry<?, ?> first = it.next();
            keySample = first.getKey();
            valueSample = first.getValue();
        }
        int size = readInt(0, 0, true);
        // Always a HashMap, and a key that appears twice keeps the last value read.
        HashMap<Object, Object> map = new HashMap<>();
        for (int n = 0; n < size; n++) {
            Object key = readObject(keySample, 0, true);
            // Values sit under tag 1, so skipToTag finds each one right after its key, read under
            // tag 0.
            Object value = readObject(valueSample, 1, true);
            map.put(key, value);
        }
        return (T) map;
    }

    /** Reads one value after the sample's type; with no sample, after the type on the wire. */
    public Object readObject(Object sample, int tag, boolean required) {
        // The boxed sample also serves as the default when an optional field is absent; the
        // Boolean branch ignores it and defaults to false.
        if (sample instanceof Byte) {
            return readByte((Byte) sample, tag, required);
        } else if (sample instanceof Boolean) {
            return readBoolean(tag, required);
        } else if (sample instanceof Short) {
            return readShort((Short) sample, tag, required);
        } else if (sample instanceof Integer) {
            return readInt((Integer) sample, tag, required);
        } else if (sample instanceof Long) {
            return readLong((Long) sample, tag, required);
        } else if (sample instanceof Float) {
            return readFloat((Float) sample, tag, required);
        } else if (sample instanceof Double) {
            return readDouble((Double) sample, tag, required);
        } else if (sample instanceof String) {
            return readString(tag, required);
        } else if (sample instanceof byte[]) {
            return readBytes(tag, required);
        } else if (sample instanceof ActionCallback2) {
            return readStruct((ActionCallback2) sample, tag, required);
        } else if (sample instanceof List) {
            return readCollection((List<?>) sample, tag, required);
        } else if (sample instanceof Map) {
            return readMap((Map<?, ?>) sample, tag, required);
        }
        // A null or unlisted sample falls back to the type on the wire.
        return readAny(tag, required);
    }

    private Object readAny(int tag, boolean required) {
        // The start is kept so the peek at the head can be undone, letting the typed read below
        // find the tag itself and apply its own type checks.
        int start = pos;
        if (!skipToTag(tag)) {
            if (required) {
                throw missing(tag);
            }
            return null;
        }
        int type = headType;
        pos = start;
        switch (type) {
            case JceType.ZERO_TAG:
            case JceType.BYTE:
            case JceType.SHORT:
            case JceType.INT:
                // Every integer width up to INT comes back as an Integer, so a SHORT field holding
                // 300 yields Integer 300, while LONG stays a Long.
                return readInt(0, tag, true);
            case JceType.LONG:
                return readLong(0L, tag, true);
            case JceType.FLOAT:
                return readFloat(0f, tag, true);
            case JceType.DOUBLE:
                return readDouble(0d, tag, true);
            case JceType.STRING1:
            case JceType.STRING4:
                return readString(tag, true);
            case JceType.SIMPLE_LIST:
                return readBytes(tag, true);
            case JceType.LIST:
                // Empty samples make every element or entry of a nested list or map be read by its
                // wire type as well.
                return readCollection(new ArrayList<Object>(), tag, true);
            case JceType.MAP:
                return readMap(new HashMap<Object, Object>(), tag, true);
            default:
                // A struct cannot be built without knowing its class: step over it.
                skipToTag(tag);
                skipField(headType);
                return null;
        }
    }

    // The short names some structs call; each is the descriptive read of the same type.

    public float d(float f, int tag, boolean required) {
        return readFloat(f, tag, required);
    }

    public int e(int i, int tag, boolean required) {
        return readInt(i, tag, required);
    }

    public long f(long l, int tag, boolean required) {
        return readLong(l, tag, required);
    }

    public <T extends ActionCallback2> T g(T sample, int tag, boolean required) {
        return readStruct(sample, tag, required);
    }

    public <T extends List<?>> T h(T sample, int tag, boolean required) {
        return readCollection(sample, tag, required);
    }

    public boolean j(int tag, boolean required) {
        return readBoolean(tag, required);
    }

    public byte[] k(int tag, boolean required) {
        return readBytes(tag, required);
    }

    public String n(int tag, boolean required) {
        return readString(tag, required);
    }
}
