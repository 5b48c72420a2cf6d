/*
 * Lookup of decode modes by ordinal: e.g. ordinal 0 gives mode 2, the ESC/POS real-time status,
 * and ordinal 3 gives 0, unsupported.
 */
package app.printer;

/**
 * How a status reply is decoded, by command language (indexed by ConnectMethod.ordinal): 1 the
 * seven TSPL flag bits, 2 the ESC/POS real-time status, 3 the three CPCL bits, 0 not supported
 * (ZPL).
 */
public final class StatusModeTable {
    public static final int[] modes = {2, 1, 3, 0};

    private StatusModeTable() {
    }
}
