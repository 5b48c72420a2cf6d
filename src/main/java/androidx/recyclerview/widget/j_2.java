/*
 * Listens to the fade-out of the old item view in a change animation. It tells the item animator
 * when the fade starts and ends, and removes the old holder from the running list.
 */
package androidx.recyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/** Follows the outgoing half of a change animation and reports it to the item animator. */
public class j_2 extends AnimatorListenerAdapter {

    private final DefaultItemAnimator animator;
    private final l_2 change;
    private final ViewPropertyAnimator animation;
    private final View view;

    public j_2(DefaultItemAnimator animator, l_2 change, ViewPropertyAnimator animation, View view) {
        this.animator = animator;
        this.change = change;
        this.animation = animation;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator a) {
        animator.dispatchChangeStarting(change.a, true);
    }

    @Override
    public void onAnimationEnd(Animator a) {
        // Detaching first matters because a view reuses its ViewPropertyAnimator. Otherwise this
        // listener would also fire for the view's later animations.
        animation.setListener(null);
        // The view is returned to full opacity with no offset before it is reused.
        view.setAlpha(1.0F);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
        animator.dispatchChangeFinished(change.a, true);
        l_2.runningChanges(animator).remove(change.a);
        l_2.finishWhenDone(animator);
    }
}
