// Stand-in for uCrop (com.github.yalantis:ucrop, as used by pictureselector): OverlayView.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.yalantis.ucrop.callback.OverlayViewChangeListener;

/**
 * Dims everything outside the crop frame, outlines the frame and draws a 3x3 grid in it; tells its
 * listener where the frame is.
 */
public class OverlayView extends View {

    /**
     * Changed only by size changes and setTargetAspectRatio; the stub has no touch handling, so
     * uCrop's free-style dragging of the frame is absent.
     */
    private final RectF mCropViewRect = new RectF();
    private final Paint mDimPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] mGridPoints;
    private float mTargetAspectRatio = 1f;
    private OverlayViewChangeListener mCallback;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDimPaint.setColor(0x8C000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mGridPaint.setColor(0x80FFFFFF);
        mGridPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setOverlayViewChangeListener(OverlayViewChangeListener callback) {
        mCallback = callback;
    }

    public OverlayViewChangeListener getOverlayViewChangeListener() {
        return mCallback;
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        // A ratio of 0 or less becomes a square frame here; uCrop stores the value as given.
        mTargetAspectRatio = targetAspectRatio > 0 ? targetAspectRatio : 1f;
        if (getWidth() > 0) {
            setupCropBounds();
            postInvalidate();
        }
    }

    /** The crop frame in view coordinates. */
    public RectF getCropViewRect() {
        return mCropViewRect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setupCropBounds();
    }

    private void setupCropBounds() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cropH = w / mTargetAspectRatio;
        float cropW = w;
        if (cropH > h) {
            cropH = h;
            cropW = h * mTargetAspectRatio;
        }
        float left = getPaddingLeft() + (w - cropW) / 2;
        float top = getPaddingTop() + (h - cropH) / 2;
        mCropViewRect.set(left, top, left + cropW, top + cropH);
        updateGridPoints();
        if (mCallback != null) {
            mCallback.onCropRectUpdated(mCropViewRect);
        }
    }

    /** Recomputes the grid lines after the crop frame changed. */
    public void updateGridPoints() {
        RectF r = mCropViewRect;
        mGridPoints = new float[] {
                r.left + r.width() / 3, r.top, r.left + r.width() / 3, r.bottom,
                r.left + r.width() * 2 / 3, r.top, r.left + r.width() * 2 / 3, r.bottom,
                r.left, r.top + r.height() / 3, r.right, r.top + r.height() / 3,
                r.left, r.top + r.height() * 2 / 3, r.right, r.top + r.height() * 2 / 3};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), mCropViewRect.top, mDimPaint);
        canvas.drawRect(0, mCropViewRect.bottom, getWidth(), getHeight(), mDimPaint);
        canvas.drawRect(0, mCropViewRect.top, mCropViewRect.left, mCropViewRect.bottom, mDimPaint);
        canvas.drawRect(mCropViewRect.right, mCropViewRect.top, getWidth(), mCropViewRect.bottom, mDimPaint);
        if (mGridPoints != null) {
            canvas.drawLines(mGridPoints, mGridPaint);
        }
        canvas.drawRect(mCropViewRect, mFramePaint);
    }
}
