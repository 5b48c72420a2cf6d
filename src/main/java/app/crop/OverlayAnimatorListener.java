/*
 * On each animator frame, the animated fraction shifts the original crop rectangle by fraction
 * times widthDiff and heightDiff and writes the result into the overlay. It then refreshes the
 * grid points and redraws. When the overlay has a change listener, the image behind it is moved by
 * the change in fraction since the last frame, so image and frame move together. For example, with
 * widthDiff 100, a fraction of 0.3 puts left at the original plus 30. A next frame at 0.5 moves
 * the image a further 20.
 */
package app.crop;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.UCropView;

import app.params.CodedWriter;

import com.yalantis.ucrop.callback.OverlayViewChangeListener;

public final class OverlayAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
	/**
	 * Fraction seen on the previous frame. It starts at 0, so the first image step is measured
	 * from 0.
	 */
	public float lastValue;
    public final OverlayView overlayView;
    public final int widthDiff;
    public final int heightDiff;
    public final RectF beforeCropRect;
    
    public OverlayAnimatorListener(OverlayView overlayView, int widthDiff, int heightDiff, RectF origRect)
    {
        this.overlayView = overlayView;
        this.widthDiff = widthDiff;
        this.heightDiff = heightDiff;
        this.beforeCropRect = origRect;
        this.lastValue = 0.0f;
    }
    
	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		float percentage = ((Float)animation.getAnimatedValue()).floatValue();
        float f2 = (percentage * widthDiff);
        float f3 = (percentage * heightDiff);
        
        this.overlayView.getCropViewRect().set(new RectF(beforeCropRect.left + f2, beforeCropRect.top + f3, beforeCropRect.right + f2, beforeCropRect.bottom + f3));
        this.overlayView.updateGridPoints();
        this.overlayView.postInvalidate();
        
        if(this.overlayView.getOverlayViewChangeListener() != null){
			// The listener must be a CodedWriter whose target is a UCropView; the image is moved
			// through that view.
			OverlayViewChangeListener boundsListener = this.overlayView.getOverlayViewChangeListener();
			float dw = (((Float) animation.getAnimatedValue()).floatValue() - this.lastValue) * this.widthDiff;
			float dh = (((Float) animation.getAnimatedValue()).floatValue() - this.lastValue) * this.heightDiff;
			((UCropView)((CodedWriter)boundsListener).target).getCropImageView().postTranslate(dw, dh);
        }
        
        this.lastValue = ((Float) animation.getAnimatedValue()).floatValue();
	}
}
