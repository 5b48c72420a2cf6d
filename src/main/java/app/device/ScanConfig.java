/*
 * Exposes one volatile switch for Wi-Fi data reporting, on by default and changeable from any
 * thread.
 */
package app.device;

/** Settings of the Wi-Fi data reporting: when enabled, reports are spaced at least 5 s apart. */
public final class ScanConfig {
    public static volatile boolean enabled = true;

    private ScanConfig() {
    }
}
