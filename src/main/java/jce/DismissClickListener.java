/*
 * Encodes values into a growable byte array in the tagged format that PrinterSession reads. Each
 * write puts a head (tag in the high nibble and JceType in the low one, with a second byte for
 * tags 15 to 255) and then the value. Integers shrink to the narrowest type that holds them, and
 * zero becomes a bare ZERO_TAG head. Structs, lists and maps recurse through writeObject, so a
 * struct's writeTo runs inside writeStruct between the begin and end heads. count is the only
 * write position, so fields appear in the order the calls are made.
 */
package jce;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * Output stream of the tagged binary encoding: each write puts a head (tag and type) and then the
 * value, big-endian. Numbers take the smallest type that holds them and zero takes no value bytes.
 * The structs call it from writeTo; {@link #toByteArray()} gives the bytes written so far.
 */
public class DismissClickListener {

    /**
     * Backing store; only the first count bytes are data and the rest is spare room.
     */
    private byte[] buf;
    private int count;

    public DismissClickListener() {
        this(128);
    }

    public DismissClickListener(int capacity) {
        buf = new byte[Math.max(capacity, 16)];
    }

    public byte[] toByteArray() {
        // Returns a copy trimmed to count, so later writes do not change an array already handed
        // out.
        return Arrays.copyOf(buf, count);
    }

    private void reserve(int len) {
        // Grows to at least double the size, or to exactly enough if one write needs more: with 16
        // bytes, count 15 and len 4, the new size is max(32, 19) = 32.
        if (count + len > buf.length) {
            buf = Arrays.copyOf(buf, Math.max(buf.length * 2, count + len));
        }
    }

    private void put(int b) {
        reserve(1);
        // The cast keeps the low eight bits, which is why putShort, putInt and putLong can pass
        // shifted values without masking them.
        buf[count++] = (byte) b;
    }

    private void putShort(int v) {
        put(v >> 8);
        put(v);
    }

    private void putInt(int v) {
        put(v >> 24);
        put(v >> 16);
        put(v >> 8);
        put(v);
    }

    private void putLong(long v) {
        putInt((int) (v >> 32));
        putInt((int) v);
    }

    private void putBytes(byte[] b) {
        reserve(b.length);
        System.arraycopy(b, 0, buf, count, b.length);
        count += b.length;
    }

    void writeHead(int type, int tag) {
        // Tag 15 is the escape meaning the tag follows in the next byte, so only 0 to 14 fit in
        // the nibble: tag 3 with INT gives 0x32, while tag 20 gives 0xF2 then 0x14.
        if (tag < 15) {
            put((tag << 4) | type);
        } else if (tag < 256) {
            put(0xF0 | type);
            put(tag);
        } else {
            throw new IllegalArgumentException("tag is too large: " + tag);
        }
    }

    public void writeByte(byte b, int tag) {
        // Zero has no value bytes; the ZERO_TAG head alone stands for it, and every numeric read
        // returns 0 for it.
        if (b == 0) {
            writeHead(JceType.ZERO_TAG, tag);
        } else {
            writeHead(JceType.BYTE, tag);
            put(b);
        }
    }

    public void writeBoolean(boolean b, int tag) {
        writeByte((byte) (b ? 1 : 0), tag);
    }

    public void writeShort(short s, int tag) {
        // Values in byte range drop to writeByte, and writeInt and writeLong cascade the same way:
        // 100 takes one value byte, 300 takes a SHORT with two, and 0 takes none.
        if (s >= Byte.MIN_VALUE && s <= Byte.MAX_VALUE) {
            writeByte((byte) s, tag);
        } else {
            writeHead(JceType.SHORT, tag);
            putShort(s);
        }
    }

    public void writeInt(int i, int tag) {
        if (i >= Short.MIN_VALUE && i <= Short.MAX_VALUE) {
            writeShort((short) i, tag);
        } else {
            writeHead(JceType.INT, tag);
            putInt(i);
        }
    }

    /** The tag comes first here, as in writeString and writeBytes. */
    public void writeLong(int tag, long l) {
        if (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE) {
            writeInt((int) l, tag);
        } else {
            writeHead(JceType.LONG, tag);
            putLong(l);
        }
    }

    public void writeFloat(float f, int tag) {
        writeHead(JceType.FLOAT, tag);
        putInt(Float.floatToIntBits(f));
    }

    public void writeDouble(double d, int tag) {
        writeHead(JceType.DOUBLE, tag);
        putLong(Double.doubleToLongBits(d));
    }

    public void writeString(int tag, String s) {
        // A null string is written as the empty one. The length counts UTF-8 bytes, not chars, so
        // 100 characters of three bytes each make 300 and take the STRING4 form.
        byte[] b = (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
        if (b.length > 255) {
            writeHead(JceType.STRING4, tag);
            putInt(b.length);
        } else {
            writeHead(JceType.STRING1, tag);
            put(b.length);
        }
        putBytes(b);
    }

    /** A byte array goes out as a simple list: a byte head, the length under tag 0, the bytes. */
    public void writeBytes(int tag, byte[] b) {
        writeHead(JceType.SIMPLE_LIST, tag);
        // This inner head marks the element type; the reader consumes it with readHead before it
        // reads the length.
        writeHead(JceType.BYTE, 0);
        writeInt(b.length, 0);
        putBytes(b);
    }

    public void writeStruct(ActionCallback2 struct, int tag) {
        writeHead(JceType.STRUCT_BEGIN, tag);
        // The struct's fields go into this same buffer between the begin head and the end head,
        // and the reader relies on the end head to find where the struct stops.
        struct.writeTo(this);
        writeHead(JceType.STRUCT_END, 0);
    }

    /** Size under tag 0, then each element under tag 0. */
    public void writeCollection(Collection<?> c, int tag) {
        writeHead(JceType.LIST, tag);
        // A null collection goes out as an empty list, with size 0 and no elements.
        writeInt(c == null ? 0 : c.size(), 0);
        if (c != null) {
            for (Object o : c) {
                writeObject(o, 0);
            }
        }
    }

    /** Size under tag 0, then each key under tag 0 and its value under tag 1. */
    public void writeMap(Map<?, ?> m, int tag) {
        writeHead(JceType.MAP, tag);
        writeInt(m == null ? 0 : m.size(), 0);
        if (m != null) {
            for (Map.Entry<?, ?> e : m.entrySet()) {
                writeObject(e.getKey(), 0);
                // Keys under tag 0 and values under tag 1 alternate, which is the order readMap
                // expects.
                writeObject(e.getValue(), 1);
            }
        }
    }

    public void writeObject(Object o, int tag) {
        // Null and any type not listed here throw; a Boolean goes out as a byte 0 or 1.
        if (o instanceof Byte) {
            writeByte((Byte) o, tag);
        } else if (o instanceof Boolean) {
            writeBoolean((Boolean) o, tag);
        } else if (o instanceof Short) {
            writeShort((Short) o, tag);
        } else if (o instanceof Integer) {
            writeInt((Integer) o, tag);
        } else if (o instanceof Long) {
            writeLong(tag, (Long) o);
        } else if (o instanceof Float) {
            writeFloat((Float) o, tag);
        } else if (o instanceof Double) {
            writeDouble((Double) o, tag);
        } else if (o instanceof String) {
            writeString(tag, (String) o);
        } else if (o instanceof byte[]) {
            writeBytes(tag, (byte[]) o);
        } else if (o instanceof ActionCallback2) {
            writeStruct((ActionCallback2) o, tag);
        } else if (o instanceof Collection) {
            writeCollection((Collection<?>) o, tag);
        } else if (o instanceof Map) {
            writeMap((Map<?, ?>) o, tag);
        } else {
            throw new IllegalArgumentException("cannot write " + (o == null ? "null" : o.getClass().getName()));
        }
    }

    // The short names some structs call; each is the descriptive write of the same type.

    public void b(byte b, int tag) {
        writeByte(b, tag);
    }

    public void d(float f, int tag) {
        writeFloat(f, tag);
    }

    public void e(int i, int tag) {
        writeInt(i, tag);
    }

    public void f(int tag, long l) {
        writeLong(tag, l);
    }

    public void h(int tag, String s) {
        writeString(tag, s);
    }

    public void i(int tag, byte[] b) {
        writeBytes(tag, b);
    }

    public void j(ActionCallback2 struct, int tag) {
        writeStruct(struct, tag);
    }

    public void k(Collection<?> c, int tag) {
        writeCollection(c, tag);
    }
}
