/*
 * Static read of the system UI flags for a view.
 */
package app.view;

import android.view.View;

/** System UI visibility flags of a view (e.g. 8192, the light status bar flag). */
public final class SystemUiFlags {
    private SystemUiFlags() {
    }

    public static int getSystemUiVisibility(View view) {
        // Returns the flags of the whole window the view is in, not only those set on this view.
        return view.getWindowSystemUiVisibility();
    }
}
