/*
 * Holds a single process-wide, untyped HashMap in a public static field.
 */
package app.device;

import java.util.HashMap;

public abstract class Registry {
    public static final HashMap entries = new HashMap();
}
