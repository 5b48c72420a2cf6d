/*
 * Writes the tagged structs as text into a shared StringBuilder for logging. The full form uses
 * head to indent by level tabs and add an optional "name: " prefix, then writes one line per
 * value. Structs, collections and maps open a bracket, write their contents one level deeper, and
 * close the bracket at the current indent. The simple form writes values back to back, with '|'
 * after each one whose more flag is set. displayObject and displaySimpleObject choose the writer
 * from the value's runtime type. The append… and one-letter methods only forward to these writers.
 */
package display;

import java.util.Collection;
import java.util.Map;

import jce.ActionCallback2;

/**
 * Prints the tagged structs for logs. The full form writes one "name: value" line per field,
 * indented by a tab per level, and nests structs, lists and maps one level deeper. The simple form
 * writes the bare values on one line, each followed by '|' when its flag says a field follows.
 */
public class BankListCallback {

    /**
     * One buffer shared by this instance, the nested instances it creates and the structs it
     * passes it to, so all output lands in order.
     */
    private final StringBuilder sb;
    /**
     * Number of tabs head writes; nested values get level + 1.
     */
    private final int level;

    public BankListCallback(int level, StringBuilder sb) {
        this.sb = sb;
        this.level = level;
    }

    /**
     * A null name writes the indent only, which is how closing brackets and unnamed collection
     * elements are aligned.
     */
    private void head(String name) {
        for (int n = 0; n < level; n++) {
            sb.append('\t');
        }
        if (name != null) {
            sb.append(name).append(": ");
        }
    }

    /**
     * StringBuilder.append(Object) writes "null" for a null value, so a null string field prints
     * as "name: null".
     */
    private BankListCallback line(String name, Object value) {
        head(name);
        sb.append(value).append('\n');
        return this;
    }

    /**
     * more should be true for every value except the last one in its group, so separators appear
     * only between values.
     */
    private BankListCallback simple(Object value, boolean more) {
        sb.append(value);
        if (more) {
            sb.append('|');
        }
        return this;
    }

    /**
     * Two lowercase hex digits per byte, with the high nibble first. The & 0xF masks the sign
     * extension of negative bytes, so byte -1 gives "ff" and 0x0A gives "0a". A null array gives
     * "null" and an empty one gives "".
     */
    private static String hex(byte[] b) {
        if (b == null) {
            return "null";
        }
        StringBuilder out = new StringBuilder(b.length * 2);
        for (byte x : b) {
            out.append(Character.forDigit((x >> 4) & 0xF, 16)).append(Character.forDigit(x & 0xF, 16));
        }
        return out.toString();
    }

    // Full form.

    public BankListCallback displayBoolean(String name, boolean b) {
        // Booleans print as T or F rather than true or false.
        return line(name, b ? 'T' : 'F');
    }

    /**
     * The value comes before the name here, as in the other number and string writers;
     * displayBoolean and displayBytes take the name first.
     */
    public BankListCallback displayInt(int i, String name) {
        return line(name, i);
    }

    public BankListCallback displayLong(long l, String name) {
        return line(name, l);
    }

    public BankListCallback displayFloat(float f, String name) {
        return line(name, f);
    }

    public BankListCallback displayDouble(double d, String name) {
        return line(name, d);
    }

    public BankListCallback displayString(String s, String name) {
        return line(name, s);
    }

    public BankListCallback displayBytes(String name, byte[] b) {
        return line(name, hex(b));
    }

    /**
     * Prints the name, then "{", then asks the struct to write its own fields at level + 1 into
     * the same buffer, then "}" at this level. A null struct prints "null" on the name's line,
     * with no braces.
     */
    public BankListCallback displayStruct(ActionCallback2 struct, String name) {
        head(name);
        if (struct == null) {
            sb.append("null\n");
            return this;
        }
        sb.append("{\n");
        struct.display(sb, level + 1);
        head(null);
        sb.append("}\n");
        return this;
    }

    public BankListCallback displayCollection(Collection<?> c, String name) {
        head(name);
        if (c == null) {
            sb.append("null\n");
            return this;
        }
        // The size comes first, so three elements give "name: 3, [" followed by one line for each
        // element.
        sb.append(c.size()).append(", [\n");
        // Elements are written with no name, so each line holds only the indent and the value.
        BankListCallback inner = new BankListCallback(level + 1, sb);
        for (Object o : c) {
            inner.displayObject(o, null);
        }
        head(null);
        sb.append("]\n");
        return this;
    }

    public BankListCallback displayMap(Map<?, ?> m, String name) {
        head(name);
        if (m == null) {
            sb.append("null\n");
            return this;
        }
        sb.append(m.size()).append(", {\n");
        BankListCallback inner = new BankListCallback(level + 1, sb);
        for (Map.Entry<?, ?> e : m.entrySet()) {
            // Each entry gives two lines, "key: …" and "value: …", one level deeper, in the map's
            // iteration order.
            inner.displayObject(e.getKey(), "key");
            inner.displayObject(e.getValue(), "value");
        }
        head(null);
        sb.append("}\n");
        return this;
    }

    public BankListCallback displayObject(Object o, String name) {
        // Structs, collections, maps and byte arrays are checked before the plain case so they are
        // nested or hex-printed. A Boolean is unboxed so it prints as T or F.
        if (o instanceof ActionCallback2) {
            return displayStruct((ActionCallback2) o, name);
        } else if (o instanceof Collection) {
            return displayCollection((Collection<?>) o, name);
        } else if (o instanceof Map) {
            return displayMap((Map<?, ?>) o, name);
        } else if (o instanceof byte[]) {
            return displayBytes(name, (byte[]) o);
        } else if (o instanceof Boolean) {
            return displayBoolean(name, (Boolean) o);
        }
        // Numbers, strings, other objects and null print through String.valueOf on one line.
        return line(name, o);
    }

    // Simple form.

    public BankListCallback displaySimpleBoolean(boolean b, boolean more) {
        return simple(b ? 'T' : 'F', more);
    }

    public BankListCallback displaySimpleInt(int i, boolean more) {
        return simple(i, more);
    }

    public BankListCallback displaySimpleLong(long l, boolean more) {
        return simple(l, more);
    }

    public BankListCallback displaySimpleFloat(float f, boolean more) {
        return simple(f, more);
    }

    public BankListCallback displaySimpleDouble(double d, boolean more) {
        return simple(d, more);
    }

    public BankListCallback displaySimpleString(String s, boolean more) {
        return simple(s == null ? "null" : s, more);
    }

    public BankListCallback displaySimpleBytes(byte[] b, boolean more) {
        return simple(hex(b), more);
    }

    public BankListCallback displaySimpleStruct(ActionCallback2 struct, boolean more) {
        // The braces are written even for a null struct, which gives "{null}".
        sb.append('{');
        if (struct == null) {
            sb.append("null");
        } else {
            struct.displaySimple(sb, level + 1);
        }
        sb.append('}');
        if (more) {
            sb.append('|');
        }
        return this;
    }

    public BankListCallback displaySimpleCollection(Collection<?> c, boolean more) {
        if (c == null) {
            // A null collection prints "[]", the same as an empty one.
            return simple("[]", more);
        }
        sb.append('[');
        int n = 0;
        for (Object o : c) {
            // ++n < size is true for all but the last element. For three elements a, b, c, n runs
            // 1, 2, 3 and the flags are true, true, false, which gives "[a|b|c]".
            displaySimpleObject(o, ++n < c.size());
        }
        sb.append(']');
        if (more) {
            sb.append('|');
        }
        return this;
    }

    public BankListCallback displaySimpleMap(Map<?, ?> m, boolean more) {
        if (m == null) {
            return simple("{}", more);
        }
        sb.append('{');
        int n = 0;
        for (Map.Entry<?, ?> e : m.entrySet()) {
            // A key is always followed by '|', and a value is followed by '|' unless it belongs to
            // the last entry, so two entries give "{k1|v1|k2|v2}".
            displaySimpleObject(e.getKey(), true);
            displaySimpleObject(e.getValue(), ++n < m.size());
        }
        sb.append('}');
        if (more) {
            sb.append('|');
        }
        return this;
    }

    public BankListCallback displaySimpleObject(Object o, boolean more) {
        if (o instanceof ActionCallback2) {
            return displaySimpleStruct((ActionCallback2) o, more);
        } else if (o instanceof Collection) {
            return displaySimpleCollection((Collection<?>) o, more);
        } else if (o instanceof Map) {
            return displaySimpleMap((Map<?, ?>) o, more);
        } else if (o instanceof byte[]) {
            return displaySimpleBytes((byte[]) o, more);
        } else if (o instanceof Boolean) {
            return displaySimpleBoolean((Boolean) o, more);
        }
        return simple(o, more);
    }

    // The other names the structs call these by.

    public BankListCallback appendBool(String name, boolean b) {
        // The append… methods forward without change to the display method with the same parameter
        // order.
        return displayBoolean(name, b);
    }

    public BankListCallback appendInt(int i, String name) {
        return displayInt(i, name);
    }

    public BankListCallback appendIntSimple(int i, boolean more) {
        return displaySimpleInt(i, more);
    }

    public BankListCallback appendLong(long l, String name) {
        return displayLong(l, name);
    }

    public BankListCallback appendLongSimple(long l, boolean more) {
        return displaySimpleLong(l, more);
    }

    public BankListCallback appendFloat(float f, String name) {
        return displayFloat(f, name);
    }

    public BankListCallback appendFloatSimple(float f, boolean more) {
        return displaySimpleFloat(f, more);
    }

    public BankListCallback appendString(String s, String name) {
        return displayString(s, name);
    }

    public BankListCallback appendStringSimple(String s, boolean more) {
        return displaySimpleString(s, more);
    }

    public BankListCallback appendBytes(String name, byte[] b) {
        return displayBytes(name, b);
    }

    public BankListCallback appendBytesSimple(byte[] b, boolean more) {
        return displaySimpleBytes(b, more);
    }

    public BankListCallback appendMap(Map<?, ?> m, String name) {
        return displayMap(m, name);
    }

    public BankListCallback appendMapSimple(Map<?, ?> m, boolean more) {
        return displaySimpleMap(m, more);
    }

    public BankListCallback appendObject(ActionCallback2 struct, String name) {
        return displayStruct(struct, name);
    }

    public BankListCallback appendObjectSimple(ActionCallback2 struct, boolean more) {
        return displaySimpleStruct(struct, more);
    }

    public BankListCallback k(float f, String name) {
        // These forward without change, and each keeps the parameter order of the display method
        // it calls.
        return displayFloat(f, name);
    }

    public BankListCallback l(int i, String name) {
        return displayInt(i, name);
    }

    public BankListCallback m(long l, String name) {
        return displayLong(l, name);
    }

    public BankListCallback n(ActionCallback2 struct, String name) {
        return displayStruct(struct, name);
    }

    public BankListCallback p(String s, String name) {
        return displayString(s, name);
    }

    public BankListCallback q(String name, boolean b) {
        return displayBoolean(name, b);
    }

    public BankListCallback r(String name, byte[] b) {
        return displayBytes(name, b);
    }

    public BankListCallback t(Collection<?> c, String name) {
        return displayCollection(c, name);
    }

    public BankListCallback x(float f, boolean more) {
        return displaySimpleFloat(f, more);
    }

    public BankListCallback y(int i, boolean more) {
        return displaySimpleInt(i, more);
    }

    public BankListCallback z(long l, boolean more) {
        return displaySimpleLong(l, more);
    }

    public BankListCallback A(ActionCallback2 struct, boolean more) {
        return displaySimpleStruct(struct, more);
    }

    public BankListCallback C(String s, boolean more) {
        return displaySimpleString(s, more);
    }

    public BankListCallback D(Collection<?> c, boolean more) {
        return displaySimpleCollection(c, more);
    }

    public BankListCallback G(boolean b, boolean more) {
        return displaySimpleBoolean(b, more);
    }

    public BankListCallback H(byte[] b, boolean more) {
        return displaySimpleBytes(b, more);
    }
}
