/*
 * Animator listener that sets a flag when its animation is cancelled. It keeps a removeOnEnd
 * option and an ArFilter callback, both fixed at construction.
 */
package ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.device.ArFilter;

public final class CancelAwareListener extends AnimatorListenerAdapter {
    public final ArFilter callback;
    /**
     * Starts false and is set true only by onAnimationCancel; nothing here clears it. Android
     * calls onAnimationEnd after a cancel, so end handling can tell cancellation apart from normal
     * completion.
     */
    public boolean cancelled;
    public final boolean removeOnEnd;

    public CancelAwareListener(AnimationState animationState, boolean removeOnEnd, ArFilter callback) {
        this.removeOnEnd = removeOnEnd;
        this.callback = callback;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        throw null;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        throw null;
    }
}
