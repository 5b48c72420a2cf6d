/*
 * Each run takes the elapsed time, capped at duration, and eases the move toward (targetX,
 * targetY) with a cubic ease-out. It also zooms to startScale plus an interpolated share of
 * deltaScale around the crop centre, unless keepPosition is set. The view is held weakly, and the
 * task reposts itself on that view. Once elapsed time reaches duration, a run does nothing, so the
 * last step applied is from the frame before.
 */
package app.crop;

import com.yalantis.ucrop.view.CropImageView;

import java.lang.ref.WeakReference;

import app.device.InterpolationUtils;

/**
 * Runnable that animates moving and zooming the image.
 */
public final class ImageZoomAnimator implements Runnable
{
    public final WeakReference<CropImageView> viewRef;

    public final long duration;
    public final long startTime;

    public final float initialX;
    public final float initialY;
    public final float targetX;
    public final float targetY;
    public final float startScale;
    public final float deltaScale;
    public final boolean keepPosition;

    public ImageZoomAnimator(CropImageView view, long time, float x, float y, float tx, float ty, float startScale, float deltaScale, boolean keepPos) {
        this.viewRef = new WeakReference<>(view);
        this.duration = time;
        this.startTime = System.currentTimeMillis();
        this.initialX = x;
        this.initialY = y;
        this.targetX = tx;
        this.targetY = ty;
        this.startScale = startScale;
        this.deltaScale = deltaScale;
        this.keepPosition = keepPos;
    }

    @Override
    public void run() {
        CropImageView view = viewRef.get();
        if (view == null) {
            return;
        }

        long currentMs = Math.min(this.duration, System.currentTimeMillis() - this.startTime);

        float t = currentMs / (float) this.duration;
        // Cubic ease-out: t = 0 gives 0, t = 0.5 gives 1 + (-0.5)^3 = 0.875, and t = 1 gives 1, so
        // most of the move happens early.
        float easedProgress = 1.0f + (t - 1.0f) * (t - 1.0f) * (t - 1.0f);

        final float currentX = this.targetX * easedProgress;
        final float currentY = this.targetY * easedProgress;
        final float currentScale = InterpolationUtils.interpolate(currentMs, this.deltaScale, this.duration);

        if (currentMs < this.duration) {

            // Moves by the wanted offset minus the distance the image centre has already moved
            // from its start, so each frame applies only what remains.
            view.postTranslate(currentX - (view.getCurrentImageCenter()[0] - this.initialX), currentY - (view.getCurrentImageCenter()[1] - this.initialY));

            if (!this.keepPosition) {
                view.zoomInImage(this.startScale + currentScale, view.getCropRect().centerX(), view.getCropRect().centerY());
            }

            // Reposting stops once the image covers the crop bounds, even before the duration ends.
            if (!view.isImageWrapCropBounds(view.getCurrentImageCorners())) {
                view.post(this);
            }
        }
    }
}
