/*
 * Holds one RefreshHeaderCreator in a static field that any code may set and read.
 */
package k3;

import app.device.RefreshHeaderCreator;

/** The image loader the crop screens use, set each time a crop is started. */
public final class SignalStats {
    /**
     * Volatile, so a value set on one thread is seen by reads on other threads; it is null until
     * first set.
     */
    public static volatile RefreshHeaderCreator current;

    private SignalStats() {
    }
}
