/*
 * Immutable wrapper around one untyped registry value.
 */
package values;

/**
 * 登记表里一项所带的值。
 */
public class EntryValue {

    public final Object value;

    public EntryValue(Object value) {
        this.value = value;
    }
}
