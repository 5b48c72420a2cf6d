// Stand-in for uCrop (com.github.yalantis:ucrop, as used by pictureselector): BitmapCropCallback.
package com.yalantis.ucrop.callback;

import android.net.Uri;

/** Told where the cropped image was written, or why cropping failed. */
public interface BitmapCropCallback {

    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
