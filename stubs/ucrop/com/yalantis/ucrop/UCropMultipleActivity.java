// Stand-in for uCrop (com.github.yalantis:ucrop, as used by pictureselector): UCropMultipleActivity.
package com.yalantis.ucrop;

/**
 * Crop screen for a batch (extra "com.yalantis.ucrop.CropTotalDataSource"). The stand-in crops the
 * current input Uri the same way as UCropActivity.
 */
public class UCropMultipleActivity extends UCropActivity {
}
