/*
 * Writes every queued LogEntry to Logcat under TAG and then clears the queue; flush does nothing
 * while pending is null.
 */
package app.log;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

/** Log lines waiting to be written; flush writes them to Logcat and empties the queue. */
public final class LogQueue {
    public static final String TAG = "AppLog";
    public static CopyOnWriteArrayList<LogEntry> pending;

    private LogQueue() {
    }

    public static synchronized void flush() {
        if (pending == null) {
            return;
        }
        for (LogEntry entry : pending) {
            // With a null prefix only the message is used; with a prefix and a null message,
            // string concatenation gives the prefix followed by " null".
            String text = entry.prefix == null ? entry.message : entry.prefix + " " + entry.message;
            // Levels outside VERBOSE..ASSERT (2..7) are logged at INFO, e.g. level 0 becomes 4; a
            // null text is written as an empty line.
            Log.println(entry.level < Log.VERBOSE || entry.level > Log.ASSERT ? Log.INFO : entry.level, TAG, text == null ? "" : text);
        }
        pending.clear();
    }
}
