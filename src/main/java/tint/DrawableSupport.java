/*
 * Static wrapper that is never instantiated and forwards the mutate safety check to AppCompat's
 * DrawableUtils, leaving the whole answer to that library.
 */
package tint;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.DrawableUtils;

/** Drawable checks. */
public final class DrawableSupport {
    private DrawableSupport() {
    }

    /** Whether mutate() can be called without breaking the drawable (some platform ones break). */
    public static boolean canSafelyMutate(Drawable drawable) {
        return DrawableUtils.canSafelyMutateDrawable(drawable);
    }
}
