/*
 * One process-wide volatile switch, off by default, readable from any thread.
 */
package app.device;

/** Network location tuning: improveNetLoc re-reads Wi-Fi scan results whenever Wi-Fi changes. */
public final class NetLocConfig {
    public static volatile boolean improveNetLoc = false;

    private NetLocConfig() {
    }
}
