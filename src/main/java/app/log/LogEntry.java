/*
 * Mutable record queued in LogQueue.pending and written out by flush.
 */
package app.log;

/** One queued log line: level as in android.util.Log (2 verbose ... 6 error). */
public final class LogEntry {
    public String prefix;
    public String message;
    public int level;
}
