/*
 * Thin wrapper around one WindowInsets. The four getters read its system window insets, and
 * replace builds a new WindowInsets inside a new wrapper, leaving this one untouched.
 */
package app.view;

import android.view.WindowInsets;

/**
 * The system window insets of a view, wrapping the platform WindowInsets.
 */
public final class SystemInsets {
    /**
     * Public so that callers such as ViewInsets can pass the platform object back to platform
     * calls.
     */
    public final WindowInsets insets;

    public SystemInsets(WindowInsets insets) {
        this.insets = insets;
    }

    public int getLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return insets.getSystemWindowInsetTop();
    }

    public int getRight() {
        return insets.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return insets.getSystemWindowInsetBottom();
    }

    /** A copy with these system window insets. */
    public SystemInsets replace(int left, int top, int right, int bottom) {
        return new SystemInsets(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
