/*
 * Holds one volatile on/off flag that any thread can read or set without locking.
 */
package app.device;

/** A data collection module that can be switched on and off. */
public class LifecycleModule {
    public volatile boolean active;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
