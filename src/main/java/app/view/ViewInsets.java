/*
 * applyInsets runs a view's own inset handling and records the outcome in viewCache. The cache is
 * keyed weakly by view, so each view's last applied insets can be looked up later without keeping
 * the view alive.
 */
package app.view;

import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

/** Lets a view apply insets the platform way, remembering the last insets per view. */
public final class ViewInsets {
    public static final WeakHashMap<View, SystemInsets> viewCache = new WeakHashMap<>();

    private ViewInsets() {
    }

    /** Calls the view's own onApplyWindowInsets and returns what it did not consume. */
    public static SystemInsets applyInsets(View view, SystemInsets insets) {
        WindowInsets result = view.onApplyWindowInsets(insets.insets);
        // Identity comparison: when the view returns the same WindowInsets object, the caller's
        // wrapper is reused instead of allocating another.
        SystemInsets applied = result == insets.insets ? insets : new SystemInsets(result);
        viewCache.put(view, applied);
        return applied;
    }
}
