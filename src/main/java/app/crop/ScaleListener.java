package app.crop;

import android.view.ScaleGestureDetector;

import com.yalantis.ucrop.view.GestureCropImageView;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final GestureCropImageView view;

    public ScaleListener(GestureCropImageView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Pivots on the midpoint between the two fingers. Returning true marks the step handled, so the detector
        // reports each factor relative to the last event.
        view.postScale(detector.getScaleFactor(), view.getMidPntX(), view.getMidPntY());
        return true;
    }

}
