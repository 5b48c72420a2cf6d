/*
 * Wraps android.util.Log behind static switches, and every output method checks enabled itself, so
 * callers need no guard. Several methods are aliases: log calls info, writeLog calls write, and
 * isDebug and isDebugEnabled both read enabled. coreEnabled is only reported, through
 * isCoreEnabled and isTraceEnabled, and never gates output here. decode unpacks gzip payloads and
 * reports failures through the same error path.
 */
package app.trace;

import android.util.Log;

/**
 * Debug log of the location/device code, off unless enabled is set. coreEnabled tells the
 * loggers to copy their lines into the core log file as well.
 */
public final class CoreLog {
    /**
     * Volatile, so switching logging on or off from one thread takes effect in the others.
     */
    public static volatile boolean enabled = false;
    public static volatile boolean coreEnabled = false;
    /** Extra detail (raw engine logs, per-item dumps); only used while enabled is set too. */
    public static volatile boolean verbose = false;

    private CoreLog() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isCoreEnabled() {
        return coreEnabled;
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (enabled) {
            Log.w(tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (enabled) {
            Log.e(tag, message);
        }
    }

    public static void error(String tag, String message, Throwable throwable) {
        if (enabled) {
            Log.e(tag, message, throwable);
        }
    }

    /** A log line kept at info level, so it shows in release logcat filters too. */
    public static void write(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    public static boolean isDebug() {
        return enabled;
    }

    public static boolean isDebugEnabled() {
        return enabled;
    }

    /**
     * Both switches must be on; verbose alone gives false.
     */
    public static boolean isVerbose() {
        return enabled && verbose;
    }

    /** Whether lines should also go to the core log file (see coreEnabled). */
    public static boolean isTraceEnabled() {
        return coreEnabled;
    }

    public static void log(String tag, String message) {
        info(tag, message);
    }

    public static void writeLog(String tag, String message) {
        write(tag, message);
    }

    /** A debug line under the common tag "TxLoc". */
    public static void debugLog(String message) {
        debug("TxLoc", message);
    }

    public static void debug(String tag, String message, Throwable throwable) {
        if (enabled) {
            Log.d(tag, message, throwable);
        }
    }

    /**
     * Data as the server sent it, unpacked: gzip data (starting 0x1f 0x8b) is uncompressed, other
     * data is returned as it is. Null, or gzip data that cannot be read, gives an empty array.
     */
    public static byte[] decode(byte[] data) {
        // Null becomes an empty array rather than null, so callers can always read the length.
        if (data == null) {
            return new byte[0];
        }
        // Data shorter than two bytes, or not starting with the gzip magic bytes, is returned as
        // the same array, not a copy; for example {0x1f} comes back unchanged.
        if (data.length < 2 || (data[0] & 0xff) != 0x1f || (data[1] & 0xff) != 0x8b) {
            return data;
        }
        try {
            java.util.zip.GZIPInputStream in = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(data));
            // The initial capacity of four times the packed size is only a guess; the stream grows
            // past it when needed.
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(data.length * 4);
            byte[] buffer = new byte[4096];
            int n;
            // Reads in 4096-byte chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (java.io.IOException e) {
            // Logged only while enabled is set. A corrupt or truncated stream yields an empty
            // array, the same result as null input.
            error("CoreLog", "decode error.", e);
            return new byte[0];
        }
    }
}
