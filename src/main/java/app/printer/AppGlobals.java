/*
 * Holds one connection and a volatile connected flag that other threads read; the flag starts from
 * the connection's running state.
 */
package app.printer;

/**
 * Watchdog state of one printer connection: TaskRunnable kind 18 polls once a second while
 * connected and calls disconnect once the printer's address is no longer usable.
 */
public final class AppGlobals {
    public volatile boolean connected;
    public PrinterConnection connection;

    public AppGlobals(PrinterConnection connection) {
        this.connection = connection;
        this.connected = connection != null && connection.running;
    }

    public void disconnect() {
        // The flag is cleared before the connection closes, so a poller sees false while
        // disconnect is still running.
        connected = false;
        PrinterConnection current = connection;
        if (current != null) {
            current.disconnect();
        }
    }
}
