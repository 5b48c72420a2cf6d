/*
 * Edge auto-scroll state for a ListView. start and stop update the ramp and the flags, and one
 * reusable frame Runnable is posted on the list. shouldAnimate tells whether the list can still
 * move in the ramp's direction. animating prevents a second frame from being posted while one is
 * running.
 */
package autoscroll;

import android.view.View;
import android.widget.ListView;

import app.anim.RunnableTask;

/**
 * Scrolls a list while a drag is held near its top or bottom edge. The frame work is RunnableTask
 * kind 27, which reposts itself until animating is cleared.
 */
public class AutoScroller {
    public final ListView listView;
    public final View targetView;
    public final ScrollRamp ramp = new ScrollRamp();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    final RunnableTask frame = new RunnableTask(27, this);

    public AutoScroller(ListView listView) {
        this.listView = listView;
        // The list itself is the view that frames are posted on.
        this.targetView = listView;
    }

    /** velocity in pixels per millisecond: negative scrolls up, positive down. */
    public void start(float velocity) {
        ramp.targetVelocity = velocity;
        // start only raises these flags; it does not touch the ramp's startTime or stopTime.
        needsReset = true;
        needsCancel = true;
        if (!animating) {
            animating = true;
            targetView.postOnAnimation(frame);
        }
    }

    public void stop() {
        // The time comes from the animation clock.
        ramp.requestStop(android.view.animation.AnimationUtils.currentAnimationTimeMillis());
    }

    /** True while the list can still move the way the ramp is heading. */
    public boolean shouldAnimate() {
        int direction = (int) Math.signum(ramp.targetVelocity);
        // canScrollList takes -1 for up and 1 for down, so a zero velocity never animates.
        return direction != 0 && listView.canScrollList(direction);
    }
}
