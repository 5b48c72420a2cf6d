/*
 * Static gate around android.util.Log: log writes at info level and error at error level, both
 * only while enabled is true.
 */
package logging;

import android.util.Log;

/** Debug log of the dead-reckoning code; silent unless enabled. */
public final class Logger {
    /**
     * Volatile, so switching it on one thread is seen by logging calls on other threads.
     */
    public static volatile boolean enabled = false;

    private Logger() {
    }

    public static void log(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (enabled) {
            Log.e(tag, message);
        }
    }
}
