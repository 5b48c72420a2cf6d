/*
 * Does the same bookkeeping as the outgoing listener, but for the new holder b, reported with
 * false.
 */
package androidx.recyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/** Follows the incoming half of a change animation and reports it to the item animator. */
public class k_2 extends AnimatorListenerAdapter {

    private final DefaultItemAnimator animator;
    private final l_2 change;
    private final ViewPropertyAnimator animation;
    private final View view;

    public k_2(DefaultItemAnimator animator, l_2 change, ViewPropertyAnimator animation, View view) {
        this.animator = animator;
        this.change = change;
        this.animation = animation;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator a) {
        // false marks b as the new item of the change.
        animator.dispatchChangeStarting(change.b, false);
    }

    @Override
    public void onAnimationEnd(Animator a) {
        animation.setListener(null);
        // Resets alpha and offsets so the view looks normal when it is reused.
        view.setAlpha(1.0F);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
        animator.dispatchChangeFinished(change.b, false);
        // The holder is removed before finishWhenDone, so the animator's check for remaining work
        // no longer counts it.
        l_2.runningChanges(animator).remove(change.b);
        l_2.finishWhenDone(animator);
    }
}
