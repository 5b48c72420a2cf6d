// Stand-in for the Kongzue BaseFramework library (com.kongzue.baseframework.util.swipeback.util.SwipeBackLayout),
// written for this project: only the members the app calls.
package com.kongzue.baseframework.util.swipeback.util;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Holds a screen's content; a drag that starts at the left edge slides the content right, and
 * letting go past a third of the width closes the screen.
 */
public class SwipeBackLayout extends FrameLayout {
    /** Swipe listeners registered by the app. */
    public List o;

    private View contentView;
    private float downX;
    private boolean dragging;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The view that slides. */
    public void setContentView(View view) {
        contentView = view;
    }

    private int edgeSize() {
        return (int) (20 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (contentView == null) return super.onInterceptTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = downX <= edgeSize();
        }
        return dragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() - downX > 0
                || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView == null || !dragging) return super.onTouchEvent(ev);
        float dx = Math.max(0, ev.getX() - downX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                contentView.setTranslationX(dx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Letting go here either finishes the screen at once or snaps the content back to
                // zero, with no animation in either case. The library's layout first slides the
                // content off screen or back into place, and only then finishes.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3f && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                } else {
                    contentView.setTranslationX(0);
                }
                return true;
            default:
                return true;
        }
    }
}
