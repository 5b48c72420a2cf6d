// Stand-in for uCrop (com.github.yalantis:ucrop, as used by pictureselector): GestureCropImageView.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import app.crop.ImageWrapAnimator;
import app.crop.ScaleListener;

/**
 * The crop image moved with one finger and scaled with two (around the fingers' midpoint,
 * app.crop.ScaleListener), zoomed in by a double tap; on release it goes back to covering the crop
 * frame.
 */
public class GestureCropImageView extends CropImageView {

    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private float mMidPntX;
    private float mMidPntY;
    private float mLastX;
    private float mLastY;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // uCrop zooms by (max scale / min scale) to the power 1/5 per double tap; this
                // stub multiplies the current scale by 5, capped at the maximum.
                zoomImageToPosition(Math.min(getMaxScale(), getCurrentScale() * 5f), e.getX(), e.getY());
                return true;
            }
        });
    }

    /** Double tap: zooms in about the tapped point over 200 ms (app.crop.ImageWrapAnimator). */
    public void zoomImageToPosition(float scale, float centerX, float centerY) {
        post(new ImageWrapAnimator(this, getCurrentScale(), scale - getCurrentScale(), centerX, centerY));
    }

    /** x of the midpoint between the two touching fingers. */
    public float getMidPntX() {
        return mMidPntX;
    }

    /** y of the midpoint between the two touching fingers. */
    public float getMidPntY() {
        return mMidPntY;
    }

    @Override
    public void postScale(float deltaScale, float px, float py) {
        // Only growth past the maximum is blocked; uCrop also refuses to shrink below the minimum
        // scale. While the maximum is still 0, nothing is blocked.
        float target = getCurrentScale() * deltaScale;
        if (deltaScale > 1 && getMaxScale() > 0 && target > getMaxScale()) {
            return;
        }
        super.postScale(deltaScale, px, py);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            mMidPntX = (event.getX(0) + event.getX(1)) / 2f;
            mMidPntY = (event.getY(0) + event.getY(1)) / 2f;
        }
        mGestureDetector.onTouchEvent(event);
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
                    postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(remaining);
                mLastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setImageToWrapCropBounds(true);
                break;
            default:
                break;
        }
        return true;
    }
}
