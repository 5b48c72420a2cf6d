/*
 * Pre-draw hook built from an AnimationState; the view tree calls onPreDraw before each frame is
 * drawn.
 */
package ui.animation;

import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public PreDrawListener(AnimationState animationState) {
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        throw null;
    }
}
