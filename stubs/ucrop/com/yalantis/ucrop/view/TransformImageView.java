// Stand-in for uCrop (com.github.yalantis:ucrop, as used by pictureselector): TransformImageView.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.yalantis.ucrop.model.ExifInfo;

import java.io.InputStream;

/**
 * Shows the image to crop through a matrix that can be translated and scaled. Keeps the image's
 * four corners and centre in view coordinates up to date after every change.
 */
public class TransformImageView extends ImageView {

    private static final String TAG = "TransformImageView";
    /**
     * A fixed decode limit; uCrop derives its maximum bitmap size from the display size and
     * graphics limits.
     */
    private static final int MAX_BITMAP_SIZE = 2048;

    /** Corners (x0,y0 .. x3,y3: top-left, top-right, bottom-right, bottom-left) in view coordinates. */
    protected final float[] mCurrentImageCorners = new float[8];
    protected final float[] mCurrentImageCenter = new float[2];
    protected final Matrix mCurrentImageMatrix = new Matrix();
    private final float[] mMatrixValues = new float[9];
    private float[] mInitialImageCorners;
    private float[] mInitialImageCenter;

    protected Uri mImageInputUri;
    protected Uri mImageOutputUri;
    protected ExifInfo mExifInfo;
    protected Bitmap mBitmap;
    protected boolean mBitmapDecoded;
    protected boolean mBitmapLaidOut;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    /** Decodes imageUri off the main thread, then shows it; the crop is later written to outputUri. */
    public void setImageUri(final Uri imageUri, final Uri outputUri) {
        final Context context = getContext().getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    InputStream in = context.getContentResolver().openInputStream(imageUri);
                    BitmapFactory.decodeStream(in, null, bounds);
                    if (in != null) {
                        in.close();
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    while (bounds.outWidth / options.inSampleSize > MAX_BITMAP_SIZE
                            || bounds.outHeight / options.inSampleSize > MAX_BITMAP_SIZE) {
                        options.inSampleSize *= 2;
                    }
                    in = context.getContentResolver().openInputStream(imageUri);
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception e) {
                    // A failed load is only logged and the screen keeps waiting; uCrop reports it
                    // to its transform listener, and its activity then returns the error and
                    // closes.
                    Log.e(TAG, "setImageUri: ", e);
                }
                final Bitmap decoded = bitmap;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (decoded != null) {
                            // Exif is never read here, so images keep their stored orientation;
                            // uCrop reads the exif orientation and turns the bitmap upright.
                            setBitmapLoadedResult(decoded, new ExifInfo(0, 0, 0), imageUri, outputUri);
                        }
                    }
                });
            }
        }).start();
    }

    /** Shows an already decoded bitmap, turned by the exif degrees, for the given input/output. */
    public void setBitmapLoadedResult(Bitmap bitmap, ExifInfo exifInfo, Uri imageInputUri, Uri imageOutputUri) {
        mImageInputUri = imageInputUri;
        mImageOutputUri = imageOutputUri;
        mExifInfo = exifInfo;
        Bitmap shown = bitmap;
        // Turning the bitmap here is the stub's own step; in uCrop the load task has already
        // applied the exif rotation, and this method only stores and shows it.
        if (exifInfo != null && exifInfo.getExifDegrees() != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(exifInfo.getExifDegrees());
            shown = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        mBitmap = shown;
        mBitmapDecoded = true;
        setImageBitmap(shown);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        mBitmapLaidOut = false;
        super.setImageBitmap(bm);
        if (getWidth() > 0 && getHeight() > 0) {
            layoutImage();
        } else {
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed || !mBitmapLaidOut) {
            layoutImage();
        }
    }

    private void layoutImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float w = drawable.getIntrinsicWidth();
        float h = drawable.getIntrinsicHeight();
        mInitialImageCorners = new float[] {0, 0, w, 0, w, h, 0, h};
        mInitialImageCenter = new float[] {w / 2f, h / 2f};
        mCurrentImageMatrix.reset();
        setImageMatrix(mCurrentImageMatrix);
        mBitmapLaidOut = true;
        onImageLaidOut();
    }

    /** Called once the image has a size in a laid-out view; subclasses place it here. */
    protected void onImageLaidOut() {
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        mCurrentImageMatrix.set(matrix);
        updateCurrentImagePoints();
    }

    private void updateCurrentImagePoints() {
        if (mInitialImageCorners == null) {
            return;
        }
        mCurrentImageMatrix.mapPoints(mCurrentImageCorners, mInitialImageCorners);
        mCurrentImageMatrix.mapPoints(mCurrentImageCenter, mInitialImageCenter);
    }

    public float getCurrentScale() {
        mCurrentImageMatrix.getValues(mMatrixValues);
        float scaleX = mMatrixValues[Matrix.MSCALE_X];
        float skewY = mMatrixValues[Matrix.MSKEW_Y];
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    /** Scales the image by deltaScale around (px, py). */
    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale != 0) {
            mCurrentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            setImageMatrix(mCurrentImageMatrix);
        }
    }

    /** Moves the image by (deltaX, deltaY). */
    public void postTranslate(float deltaX, float deltaY) {
        if (deltaX != 0 || deltaY != 0) {
            mCurrentImageMatrix.postTranslate(deltaX, deltaY);
            setImageMatrix(mCurrentImageMatrix);
        }
    }

    public float[] getCurrentImageCorners() {
        return mCurrentImageCorners;
    }

    public float[] getCurrentImageCenter() {
        return mCurrentImageCenter;
    }

    public Uri getImageInputUri() {
        return mImageInputUri;
    }

    public Uri getImageOutputUri() {
        return mImageOutputUri;
    }

    public ExifInfo getExifInfo() {
        return mExifInfo;
    }

    public Bitmap getViewBitmap() {
        return mBitmap;
    }
}
