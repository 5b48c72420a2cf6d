/*
 * Immutable pair of an integer code and a name.
 */
package registry;

/**
 * 按名称登记的一项：代码和名称。
 */
public class NamedEntry {

    public final int code;
    public final String name;

    public NamedEntry(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
