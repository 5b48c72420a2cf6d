// Stand-in for uCrop (com.github.yalantis:ucrop, as used by pictureselector): OverlayViewChangeListener.
package com.yalantis.ucrop.callback;

import android.graphics.RectF;

/** Told when the overlay's crop frame moved or changed size. */
public interface OverlayViewChangeListener {
    void onCropRectUpdated(RectF cropRect);
}
