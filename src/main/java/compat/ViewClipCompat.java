/*
 * Static helpers that pass a view's clip bounds straight to the platform getter and setter;
 * passing null to the setter removes the clip.
 */
package compat;

import android.graphics.Rect;
import android.view.View;

/** A view's clip bounds (null when it does not clip). */
public final class ViewClipCompat {
    private ViewClipCompat() {
    }

    public static Rect getClipBounds(View view) {
        return view.getClipBounds();
    }

    public static void setClipBounds(View view, Rect clipBounds) {
        view.setClipBounds(clipBounds);
    }
}
