// Stand-in for uCrop (com.github.yalantis:ucrop, as used by pictureselector): UCropActivity.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.UCropView;

/**
 * Crop screen. Reads the input and output Uris and the aspect ratio from the intent's extras,
 * shows the image under the crop frame, and on confirm writes the crop and returns RESULT_OK
 * with the output Uri and the crop's size and offset.
 */
public class UCropActivity extends Activity {

    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    public static final String EXTRA_MAX_SCALE_MULTIPLIER = "com.yalantis.ucrop.MaxScaleMultiplier";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    public static final String EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final int RESULT_ERROR = 96;

    protected UCropView mUCropView;
    private float mAspectRatio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the crop view and one confirm button; uCrop's toolbar, rotate and scale controls
        // are absent, and its styling extras are not read.
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mUCropView = new UCropView(this);
        root.addView(mUCropView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        TextView confirm = new TextView(this);
        confirm.setText("\u786e\u5b9a");
        confirm.setTextColor(Color.WHITE);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        confirm.setPadding(pad, pad, pad, pad);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        root.addView(confirm, lp);
        setContentView(root);

        Intent intent = getIntent();
        Uri inputUri = intent.getParcelableExtra(EXTRA_INPUT_URI);
        Uri outputUri = intent.getParcelableExtra(EXTRA_OUTPUT_URI);
        float x = intent.getFloatExtra(EXTRA_ASPECT_RATIO_X, 0f);
        float y = intent.getFloatExtra(EXTRA_ASPECT_RATIO_Y, 0f);
        mAspectRatio = x > 0 && y > 0 ? x / y : 0f;
        if (inputUri == null || outputUri == null) {
            setResultError(new NullPointerException("Both input and output Uri must be specified"));
            finish();
            return;
        }
        mUCropView.getCropImageView().setTargetAspectRatio(mAspectRatio);
        mUCropView.getCropImageView().setMaxScaleMultiplier(
                intent.getFloatExtra(EXTRA_MAX_SCALE_MULTIPLIER, CropImageView.DEFAULT_MAX_SCALE_MULTIPLIER));
        if (mAspectRatio > 0) {
            mUCropView.getOverlayView().setTargetAspectRatio(mAspectRatio);
        }
        mUCropView.getCropImageView().setImageUri(inputUri, outputUri);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndSaveImage();
            }
        });
    }

    protected void cropAndSaveImage() {
        // Always JPEG at quality 90 here; uCrop reads the compression format and quality from the
        // intent extras, with these only as defaults.
        mUCropView.getCropImageView().cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                // The ratio sent back is the crop's own width over height; uCrop sends the image
                // view's target aspect ratio instead.
                setResult(RESULT_OK, new Intent()
                        .putExtra(EXTRA_OUTPUT_URI, resultUri)
                        .putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) imageWidth / imageHeight)
                        .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, imageWidth)
                        .putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, imageHeight)
                        .putExtra(EXTRA_OUTPUT_OFFSET_X, offsetX)
                        .putExtra(EXTRA_OUTPUT_OFFSET_Y, offsetY));
                finish();
            }

            @Override
            public void onCropFailure(Throwable t) {
                setResultError(t);
                finish();
            }
        });
    }

    protected void setResultError(Throwable throwable) {
        setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, throwable));
    }
}
