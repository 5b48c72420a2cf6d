/*
 * Shared static map whose keys are weakly held, so an entry drops out once its key is referenced
 * nowhere else.
 */
package compat;

import java.util.WeakHashMap;

/** Per-view extra state kept by the compat helpers, without holding the views alive. */
public final class ViewCompatState {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompatState() {
    }
}
