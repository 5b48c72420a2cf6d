/*
 * Holds a view, its label typeface (the default typeface at first) and v. h() requests a new
 * layout before invalidating, so the view is measured again and then redrawn.
 */
package d4;

import android.graphics.Typeface;
import android.view.View;

/**
 * Draws a text label for view; s is its typeface and v the pending background font load, if any.
 * h re-measures and redraws after a change.
 */
public final class b_2 {
    public final View view;
    public Typeface s = Typeface.DEFAULT;
    public g4.a_2 v;

    public b_2(View view) {
        this.view = view;
    }

    public void h() {
        view.requestLayout();
        view.invalidate();
    }
}
