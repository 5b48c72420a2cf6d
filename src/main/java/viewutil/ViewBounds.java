/*
 * Mutable record of a view's edges, seeded from its current layout, plus counters for how often
 * each corner has been set.
 */
package viewutil;

import android.view.View;

/**
 * The bounds of a view being animated corner by corner: the top-left and bottom-right corners
 * are set separately and the view is moved once both were set equally often.
 */
public final class ViewBounds {
    public final View view;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int topLeftCalls;
    public int bottomRightCalls;

    public ViewBounds(View view) {
        this.view = view;
        // The starting values copy the view's current frame, so a change to only one corner leaves
        // the other corner where the view already is.
        this.left = view.getLeft();
        this.top = view.getTop();
        this.right = view.getRight();
        this.bottom = view.getBottom();
    }
}
