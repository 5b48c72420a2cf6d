/*
 * Reacts only to an animation finishing, by posting RunnableTask(0, target) onto the dialog's root
 * view queue, so that task runs on a later loop pass instead of inside the callback.
 */
package app.anim;

import android.view.animation.Animation;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final DatePickerDialog target;
    
    public AnimationEndListener(DatePickerDialog target) {
        this.target = target;
    }

    public void onAnimationEnd(Animation animation) {
    	// continue on the handler once the animation has ended
        target.rootView.post(new RunnableTask(0, target));
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }   
}
