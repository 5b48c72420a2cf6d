/*
 * Holds one static verbosity value in a class that cannot be instantiated.
 */
package app.settings;

/**
 * Printer-SDK settings shared by the connection threads. level is the log verbosity (0 silent);
 * the class object is the lock the threads take around their log output.
 */
public final class PrintSettings {
    /**
     * Volatile, so a change from one thread is seen by the others.
     */
    public static volatile int level = 0;

    private PrintSettings() {
    }
}
