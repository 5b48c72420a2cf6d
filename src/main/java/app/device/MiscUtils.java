/*
 * Gathers static helpers with no shared state beyond two static fields. Every log method checks
 * logEnabled first and writes nothing while it is false, so turning it on is the only way to see
 * these messages. System properties are read by reflection, with a shell command as the fallback,
 * and the version helpers build on that lookup.
 */
package app.device;

import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Logging switches and helpers of the location/device code, plus ROM detection used for status
 * bar styling.
 */
public final class MiscUtils {
    /** Debug logging of the device code; off in release use. */
    public static volatile boolean logEnabled = false;
    /** Detected ROM: 1 MIUI, 2 Flyme, 3 other; null until detected. */
    public static Integer cachedInt;

    private MiscUtils() {
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void log(String tag, String message) {
        if (logEnabled) {
            Log.i(tag, message);
        }
    }

    public static void logDebug(String tag, String message) {
        if (logEnabled) {
            Log.d(tag, message);
        }
    }

    public static void logWarn(String tag, String message) {
        if (logEnabled) {
            Log.w(tag, message);
        }
    }

    public static void logError(String tag, String message, Throwable throwable) {
        if (logEnabled) {
            Log.e(tag, message, throwable);
        }
    }

    /** Logs under the "TxLoc_" prefix plus the given tag. */
    public static void logTagged(String tag, String message) {
        if (logEnabled) {
            Log.i("TxLoc_" + tag, message);
        }
    }

    /** Device fields that head each uploaded log: model, brand, OS version and API level. */
    public static String buildReportHeader() {
        // Fields are joined with commas and no escaping, so a comma inside the model or brand adds
        // a field.
        return Build.MODEL + "," + Build.BRAND + "," + Build.VERSION.RELEASE + "," + Build.VERSION.SDK_INT;
    }

    /** A user-agent style description of the device and OS. */
    public static String buildUserAgent() {
        return "Android/" + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + "; "
                + Build.MANUFACTURER + " " + Build.MODEL + "; " + Build.FINGERPRINT + ")";
    }

    public static byte[] cloneBytes(byte[] bytes) {
        // Returns a separate array, so changes to the result never reach the caller's bytes; null
        // stays null.
        return bytes == null ? null : bytes.clone();
    }

    /** The number, or 0 when text is null or not a number. */
    public static int parseIntSafe(String text) {
        if (text == null) {
            return 0;
        }
        try {
            // Trimming accepts padded text: " 42 " gives 42, while "4x" or a value beyond the int
            // range such as 3000000000 throws and gives 0.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** MIUI's version code from the system property ro.miui.ui.version.code, or null. */
    public static String readMiuiVersionCode() {
        String value = getSystemProperty("ro.miui.ui.version.code");
        // Both null and empty answers become null, so callers need only one check.
        return value == null || value.isEmpty() ? null : value;
    }

    /** Flyme's major version from the display id (e.g. "Flyme 8.1.5.0A" gives 8), or 0. */
    public static int getFlymeVersion() {
        String display = Build.DISPLAY;
        // The check ignores case. Build.DISPLAY is tried first, and the display id property is
        // read only when it lacks the marker.
        if (display == null || !display.toLowerCase().contains("flyme")) {
            display = getSystemProperty("ro.build.display.id");
            if (display == null || !display.toLowerCase().contains("flyme")) {
                return 0;
            }
        }
        // The first run of digits anywhere in the text is taken, so a digit before the version
        // number would be read instead.
        Matcher matcher = Pattern.compile("(\\d+)").matcher(display);
        return matcher.find() ? parseIntSafe(matcher.group(1)) : 0;
    }

    /** A system property through android.os.SystemProperties, or getprop as a fallback. */
    public static String getSystemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            // Any failure here, including a missing class or method, is swallowed and falls
            // through to the shell command.
            return (String) get.invoke(null, key);
        } catch (Throwable ignored) {
        }
        try {
            Process process = Runtime.getRuntime().exec("getprop " + key);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            try {
                // Only the first output line is read; the result is null when the command prints
                // nothing.
                return reader.readLine();
            } finally {
                reader.close();
            }
        } catch (Throwable ignored) {
            // A failed command or read gives null rather than an exception.
            return null;
        }
    }

    public static void logInfo(String tag, String message) {
        log(tag, message);
    }

    /** A line for the core log (tag "TxLoc_CORE"), when logging is on. */
    public static void logCore(String message) {
        // Goes through logTagged, so the same logEnabled switch applies.
        logTagged("CORE", message);
    }
}
