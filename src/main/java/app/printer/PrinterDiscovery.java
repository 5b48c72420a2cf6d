/*
 * Each find creates a fresh one, whose Options only carries the search listener to the
 * TaskRunnable.
 */
package app.printer;

/**
 * Hands printers found by a search to the screen that asked for it (options.listener, the connect
 * activity), on the main thread through TaskRunnable kinds 11 to 15.
 */
public final class PrinterDiscovery {
    public final Options options;

    public PrinterDiscovery(DeviceSearchCallback listener) {
        this.options = new Options();
        this.options.listener = listener;
    }

    public static final class Options {
        public DeviceSearchCallback listener;
    }
}
