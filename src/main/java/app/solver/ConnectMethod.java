/*
 * Holds four command-language codes with index and ordinal helpers, three StringBuilder helpers,
 * and a mapping from telephony network types to a radio family number. Everything is static, and
 * the class cannot be instantiated.
 */
package app.solver;

/**
 * Printer command languages by code: 1 ESC/POS, 2 TSPL, 3 CPCL, 4 ZPL. Also a small string helper
 * used when building cache keys.
 */
public final class ConnectMethod {
    public static final int ESC = 1;
    public static final int TSPL = 2;
    public static final int CPCL = 3;
    public static final int ZPL = 4;

    private ConnectMethod() {
    }

    /** The command language's index 1 to 4, or 0 for an unknown code. */
    public static int toIndex(int commandType) {
        // The codes are already the indices, so a known code maps to itself; anything else, e.g. 0
        // or 5, gives 0.
        return commandType >= ESC && commandType <= ZPL ? commandType : 0;
    }

    /** Position of the language in the order ESC/POS, TSPL, CPCL, ZPL (0 based). */
    public static int ordinal(int commandType) {
        int index = toIndex(commandType);
        if (index == 0) {
            throw new IllegalArgumentException("unknown command type " + commandType);
        }
        // For example, CPCL (3) gives 2; an unknown code throws instead of returning a position.
        return index - 1;
    }

    /** A builder that already holds prefix followed by separator. */
    public static StringBuilder newBuilder(String prefix, String separator) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        // For example, ("a", ":") gives a builder holding "a:", ready for the next part.
        builder.append(separator);
        return builder;
    }

    /** A builder holding text, e.g. builderOf("cell:") then append(...). */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    /** A builder holding first followed by second. */
    public static StringBuilder builderOf(String first, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        return builder;
    }

    /**
     * Radio family of a TelephonyManager network type: 1 GSM/GPRS/EDGE, 2 CDMA/EVDO, 3
     * UMTS/HSPA/TD-SCDMA, 4 LTE, 5 NR, 0 unknown.
     */
    public static int radioOf(int networkType) {
        switch (networkType) {
            case 1: case 2: case 16:
                return 1;
            case 4: case 5: case 6: case 7: case 12: case 14:
                return 2;
            case 3: case 8: case 9: case 10: case 15: case 17:
                return 3;
            case 13: case 19:
                return 4;
            case 20:
                return 5;
            default:
                // Any code not listed, e.g. 0 or 18, falls here and gives 0.
                return 0;
        }
    }
}
