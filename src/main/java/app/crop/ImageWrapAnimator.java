/*
 * Holds the view weakly, so a view that has been collected ends the animation quietly. Each run
 * works out the time since construction, capped at the fixed 200 ms, and zooms to an absolute
 * scale of startScale plus an interpolated share of deltaScale around a fixed centre. It then
 * reposts itself on the view. Once the full duration has passed, it wraps the image to the crop
 * bounds instead and stops reposting.
 */
package app.crop;

import com.yalantis.ucrop.view.CropImageView;

import java.lang.ref.WeakReference;

import app.device.InterpolationUtils;

/**
 * Runnable that animates zooming the image, then wraps it to the crop bounds.
 */
public final class ImageWrapAnimator implements Runnable
{
    public final WeakReference<CropImageView> viewRef;

    public final long duration;
    public final long startTime;

    public final float startScale;
    public final float deltaScale;
    public final float centerX;
    public final float centerY;

    public ImageWrapAnimator(CropImageView view, float startScale, float deltaScale, float centerX, float centerY) {
        this.viewRef = new WeakReference<>(view);
        this.startTime = System.currentTimeMillis();
        this.duration = 200;

        this.startScale = startScale;
        this.deltaScale = deltaScale;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public void run() {

        CropImageView view = viewRef.get();
        if (view == null) {
            return;
        }

        // Capping the elapsed time lets a late final frame still reach exactly duration, which is
        // the step that triggers the wrap.
        final long currentMs = Math.min(this.duration, System.currentTimeMillis() - this.startTime);

        final float currentScale = InterpolationUtils.interpolate(currentMs, this.deltaScale, this.duration);

        if (currentMs < this.duration) {
            view.zoomInImage(this.startScale + currentScale, this.centerX, this.centerY);
            view.post(this);
        } else {
            view.setImageToWrapCropBounds(true);
        }
    }
}
