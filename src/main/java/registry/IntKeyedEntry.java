/*
 * Immutable record pairing a status and a sort number with an EntryValue; the integer key is not
 * stored here.
 */
package registry;

import values.EntryValue;

/**
 * 按整数键登记的一项：状态、排序号和值。
 */
public class IntKeyedEntry {

    public final int status;
    public final int sort;
    public final EntryValue value;

    public IntKeyedEntry(int status, int sort, EntryValue value) {
        this.status = status;
        this.sort = sort;
        this.value = value;
    }
}
