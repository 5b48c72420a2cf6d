/*
 * Holds one activity and, when an edge drag begins, asks that activity to turn its window
 * translucent.
 */
package app.swipe;

import android.app.Activity;
import android.os.Build;

/**
 * Swipe-back listener of one activity: while the user drags the screen from the edge the window
 * is made translucent, so the screen underneath shows through.
 */
public final class SwipeBackListener {
    public final Activity activity;

    public SwipeBackListener(Activity activity) {
        this.activity = activity;
    }

    /** Called when a drag starts at the screen edge. */
    public void onEdgeTouch() {
        // Activity.setTranslucent is public only from API 30 (R); on older releases the drag
        // leaves the window opaque.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
        }
    }
}
