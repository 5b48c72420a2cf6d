/*
 * Holds the process-wide location provider mode in a volatile static, so a change made on one
 * thread is seen by all others.
 */
package app.device;

/** Which location provider mode is active: 0 network only, 1 GPS, 2 passive. */
public final class ProviderConfig {
    public static volatile int mode = 0;

    private ProviderConfig() {
    }
}
