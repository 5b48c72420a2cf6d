// Stand-in for uCrop (com.github.yalantis:ucrop, as used by pictureselector): CropImageView.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.OutputStream;

import app.crop.ImageZoomAnimator;

/**
 * Keeps the image covering the crop frame (mCropRect, view coordinates), zooms within
 * [initial scale, initial scale * max multiplier], and writes the framed part of the image.
 */
public class CropImageView extends TransformImageView {

    public static final float SOURCE_IMAGE_ASPECT_RATIO = 0f;
    public static final float DEFAULT_MAX_SCALE_MULTIPLIER = 10f;

    protected final RectF mCropRect = new RectF();
    private float mTargetAspectRatio = SOURCE_IMAGE_ASPECT_RATIO;
    private float mMaxScaleMultiplier = DEFAULT_MAX_SCALE_MULTIPLIER;
    private float mMinScale;
    private float mMaxScale;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only stored here; uCrop also turns 0 into the loaded image's own ratio and tells its bounds
     * listener. In this stub the value is read once, when the image is laid out.
     */
    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
    }

    public float getTargetAspectRatio() {
        return mTargetAspectRatio;
    }

    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        mMaxScaleMultiplier = maxScaleMultiplier;
    }

    public float getMaxScale() {
        return mMaxScale;
    }

    public float getMinScale() {
        return mMinScale;
    }

    /** The crop frame in view coordinates. */
    public RectF getCropRect() {
        return mCropRect;
    }

    /** Sets the crop frame (view coordinates) and moves the image to cover it. */
    public void setCropRect(RectF cropRect) {
        // Unlike uCrop, this copies the frame as given: it does not subtract padding, set the
        // target ratio from the frame, or recompute the minimum and maximum scale.
        mCropRect.set(cropRect);
        if (mBitmapLaidOut) {
            setImageToWrapCropBounds(false);
        }
    }

    @Override
    protected void onImageLaidOut() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        float w = drawable.getIntrinsicWidth();
        float h = drawable.getIntrinsicHeight();
        if (mCropRect.isEmpty()) {
            float ratio = mTargetAspectRatio > 0 ? mTargetAspectRatio : w / h;
            float viewW = getWidth() - getPaddingLeft() - getPaddingRight();
            float viewH = getHeight() - getPaddingTop() - getPaddingBottom();
            float cropW = viewW;
            float cropH = viewW / ratio;
            if (cropH > viewH) {
                cropH = viewH;
                cropW = viewH * ratio;
            }
            float left = getPaddingLeft() + (viewW - cropW) / 2f;
            float top = getPaddingTop() + (viewH - cropH) / 2f;
            mCropRect.set(left, top, left + cropW, top + cropH);
        }
        float scale = Math.max(mCropRect.width() / w, mCropRect.height() / h);
        mMinScale = scale;
        mMaxScale = scale * mMaxScaleMultiplier;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(mCropRect.centerX() - w * scale / 2f, mCropRect.centerY() - h * scale / 2f);
        setImageMatrix(matrix);
    }

    /** Scales to the absolute scale around (centerX, centerY) unless that passes the maximum. */
    public void zoomInImage(float scale, float centerX, float centerY) {
        if (scale <= mMaxScale) {
            postScale(scale / getCurrentScale(), centerX, centerY);
        }
    }

    /** Scales to the absolute scale around (centerX, centerY) unless that passes the minimum. */
    public void zoomOutImage(float scale, float centerX, float centerY) {
        if (scale >= mMinScale) {
            postScale(scale / getCurrentScale(), centerX, centerY);
        }
    }

    private RectF imageBounds(float[] corners) {
        RectF r = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        for (int i = 0; i < corners.length; i += 2) {
            r.left = Math.min(r.left, corners[i]);
            r.right = Math.max(r.right, corners[i]);
            r.top = Math.min(r.top, corners[i + 1]);
            r.bottom = Math.max(r.bottom, corners[i + 1]);
        }
        return r;
    }

    /** True when the image with these corners covers the whole crop frame. */
    public boolean isImageWrapCropBounds(float[] imageCorners) {
        RectF bounds = imageBounds(imageCorners);
        // An axis-aligned bounding-box test with half a pixel of slack; uCrop maps the frame into
        // the image's unrotated space and checks exact containment, since its image can be
        // rotated.
        return bounds.left <= mCropRect.left + 0.5f && bounds.top <= mCropRect.top + 0.5f
                && bounds.right >= mCropRect.right - 0.5f && bounds.bottom >= mCropRect.bottom - 0.5f;
    }

    public boolean isImageWrapCropBounds() {
        return isImageWrapCropBounds(mCurrentImageCorners);
    }

    /** Scales up and moves the image as little as needed to cover the crop frame again. */
    public void setImageToWrapCropBounds(boolean animate) {
        if (!mBitmapLaidOut || mCropRect.isEmpty() || isImageWrapCropBounds()) {
            return;
        }
        RectF bounds = imageBounds(mCurrentImageCorners);
        float needed = Math.max(mCropRect.width() / bounds.width(), mCropRect.height() / bounds.height());
        if (animate) {
            // 500 ms towards the crop frame's centre, scaling up as needed (app.crop.ImageZoomAnimator)
            float[] center = getCurrentImageCenter();
            float scale = getCurrentScale();
            post(new ImageZoomAnimator(this, 500, center[0], center[1], mCropRect.centerX() - center[0],
                    mCropRect.centerY() - center[1], scale, Math.max(needed, 1f) * scale - scale, false));
            return;
        }
        if (needed > 1f) {
            postScale(needed, mCropRect.centerX(), mCropRect.centerY());
            bounds = imageBounds(mCurrentImageCorners);
        }
        float dx = 0;
        float dy = 0;
        if (bounds.left > mCropRect.left) {
            dx = mCropRect.left - bounds.left;
        } else if (bounds.right < mCropRect.right) {
            dx = mCropRect.right - bounds.right;
        }
        if (bounds.top > mCropRect.top) {
            dy = mCropRect.top - bounds.top;
        } else if (bounds.bottom < mCropRect.bottom) {
            dy = mCropRect.bottom - bounds.bottom;
        }
        postTranslate(dx, dy);
    }

    /** Writes the part of the image inside the crop frame to the output Uri. */
    public void cropAndSaveImage(Bitmap.CompressFormat compressFormat, int compressQuality, BitmapCropCallback callback) {
        // Runs synchronously on the calling thread, so the callback fires before this returns;
        // uCrop crops in a background task and copies exif data to the output.
        Bitmap bitmap = getViewBitmap();
        Drawable drawable = getDrawable();
        if (bitmap == null || drawable == null || mImageOutputUri == null || mCropRect.isEmpty()) {
            callback.onCropFailure(new IllegalStateException("No image to crop"));
            return;
        }
        Matrix inverse = new Matrix();
        if (!mCurrentImageMatrix.invert(inverse)) {
            callback.onCropFailure(new IllegalStateException("Image matrix cannot be inverted"));
            return;
        }
        RectF area = new RectF();
        inverse.mapRect(area, mCropRect);
        float toPixelsX = bitmap.getWidth() / (float) drawable.getIntrinsicWidth();
        float toPixelsY = bitmap.getHeight() / (float) drawable.getIntrinsicHeight();
        int left = Math.max(0, Math.round(area.left * toPixelsX));
        int top = Math.max(0, Math.round(area.top * toPixelsY));
        int right = Math.min(bitmap.getWidth(), Math.round(area.right * toPixelsX));
        int bottom = Math.min(bitmap.getHeight(), Math.round(area.bottom * toPixelsY));
        if (right <= left || bottom <= top) {
            callback.onCropFailure(new IllegalStateException("Crop area is empty"));
            return;
        }
        try {
            Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
            OutputStream out = getContext().getContentResolver().openOutputStream(mImageOutputUri);
            if (out == null) {
                throw new IllegalStateException("Cannot write " + mImageOutputUri);
            }
            try {
                cropped.compress(compressFormat, compressQuality, out);
            } finally {
                out.close();
            }
            callback.onBitmapCropped(mImageOutputUri, left, top, right - left, bottom - top);
        } catch (Exception e) {
            callback.onCropFailure(e);
        }
    }
}
