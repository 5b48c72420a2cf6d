/*
 * Holds no state. Its one static method hands the view and action straight to
 * ViewCompat.postOnAnimation.
 */
package app.view;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Posting work to run with a view's next animation frame. */
public final class PriceTextWatcher {
    private PriceTextWatcher() {
    }

    public static void postOnAnimation(View view, Runnable action) {
        ViewCompat.postOnAnimation(view, action);
    }
}
