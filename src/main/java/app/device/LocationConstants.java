/*
 * Holds the INITIAL_STATE constant, which is set to 0 when the class loads.
 */
package app.device;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LocationConstants extends StartableProvider {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
        new AtomicBoolean(false);
    }
}
