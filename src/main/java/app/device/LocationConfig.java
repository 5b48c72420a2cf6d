/*
 * Keeps one process-wide instance, created lazily by getInstance with double-checked locking,
 * holding the application context and the ConfigManager instance taken at creation.
 */
package app.device;

import android.content.Context;

/**
 * The location service's configuration for one application: the remote switches (config) it
 * received. One instance per process.
 */
public final class LocationConfig {
    private static volatile LocationConfig instance;
    public final Context context;
    public final ConfigManager config;

    private LocationConfig(Context context) {
        // Only the first caller's context counts: later calls ignore theirs, and a null context
        // leaves the field null.
        this.context = context == null ? null : context.getApplicationContext();
        this.config = ConfigManager.getInstance();
    }

    public static LocationConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationConfig.class) {
                if (instance == null) {
                    instance = new LocationConfig(context);
                }
            }
        }
        return instance;
    }
}
