/*
 * Forwards context lookups to AppContext and logging to MiscUtils behind one singleton, and builds
 * the length prefix of encrypted records. The instance method and both static methods return the
 * same context, so callers may use whichever is at hand.
 */
package app.device;

import android.content.Context;

/** Context access, error logging and record headers for the scan/log code. */
public final class ScanSettings {
    private static final ScanSettings INSTANCE = new ScanSettings();

    private ScanSettings() {
    }

    public static ScanSettings getInstance() {
        return INSTANCE;
    }

    /** The application context these settings apply to. */
    public Context context() {
        return AppContext.getContext();
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static Context getAppContext() {
        return AppContext.getContext();
    }

    public static void logError(String tag, String message, Throwable throwable) {
        MiscUtils.logError(tag, message, throwable);
    }

    /** The 4-byte big-endian length header put in front of each encrypted record. */
    public static byte[] createHeader(int length) {
        // Unsigned shifts and byte casts keep one byte of the int each, high byte first; for
        // example length 300 gives {0, 0, 1, 44}.
        return new byte[]{(byte) (length >>> 24), (byte) (length >>> 16), (byte) (length >>> 8), (byte) length};
    }
    public static void d(String tag, String message) {
        MiscUtils.logDebug(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        MiscUtils.logError(tag, message, throwable);
    }
}
