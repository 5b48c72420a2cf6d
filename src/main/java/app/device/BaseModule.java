/*
 * Base of modules that create their task on first use. A module stays enabled while it is not
 * destroyed and its task is valid.
 */
package app.device;

/**
 * A log/statistics module of the location service. It is enabled while its task's config says
 * so and until destroy is called.
 */
public abstract class BaseModule {
    public volatile boolean destroyed;
    public CacheEntry task;
    /** Guards the statistics a module rebuilds. */
    public final Object lock = new Object();

    /** The cache entry describing what this module collects and where it goes. */
    public abstract CacheEntry createTask();

    public synchronized CacheEntry getTask() {
        // A null from createTask is not cached, so it is tried again on the next call.
        if (task == null) {
            task = createTask();
        }
        return task;
    }

    public boolean isEnabled() {
        // The destroyed flag is checked first, so a destroyed module never builds its task here.
        if (destroyed) {
            return false;
        }
        CacheEntry entry = getTask();
        return entry != null && entry.isValid();
    }

    public void destroy() {
        destroyed = true;
    }
}
