/*
 * Static helpers that forward to a view's relative padding methods. Start and end follow the
 * layout direction: they mean left and right in left-to-right layouts and are swapped in
 * right-to-left layouts.
 */
package compat;

import android.view.View;

/** Start/end (layout-direction aware) padding of a view. */
public final class ViewPaddingCompat {
    private ViewPaddingCompat() {
    }

    public static int getPaddingStart(View view) {
        return view.getPaddingStart();
    }

    public static int getPaddingEnd(View view) {
        return view.getPaddingEnd();
    }

    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }
}
