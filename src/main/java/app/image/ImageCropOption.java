/*
 * Glide CenterCrop transformation with no changes: it scales the image to cover the target and
 * crops the centred excess.
 */
package app.image;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * The app's image crop for Glide: scales the picture to fill the target and cuts off the overflow
 * around the centre. Used before rounding the corners.
 */
public class ImageCropOption extends CenterCrop {
    public ImageCropOption() {
        super();
    }
}
