/*
 * Static lookup that turns a view's root window insets into a SystemInsets wrapper, building a new
 * wrapper on every call.
 */
package app.view;

import android.view.View;
import android.view.WindowInsets;

/** Reads the insets the window last dispatched to a view's root. */
public final class RootInsetsHelper {
    private RootInsetsHelper() {
    }

    /** null while the view is not attached or no insets were dispatched yet. */
    public static SystemInsets getRootInsets(View view) {
        // Checked first because a view with no window has no root insets to ask for.
        if (!view.isAttachedToWindow()) {
            return null;
        }
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new SystemInsets(insets);
    }
}
