/*
 * Pinch-zoom support for an ImageView. The constructor switches the view to matrix scaling,
 * callers edit s, d() reads the scale back, and a() pushes s to the view.
 */
package l3;

import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * 让 ImageView 可双指缩放：s 为叠加在图片上的缩放矩阵，缩放比例限制在 f（最小）到 h（最大）之间，
 * 改动矩阵后调 a() 把它应用到视图。
 */
public class n {

    public final ImageView view;
    public float f = 1.0f;
    public float h = 3.0f;
    public final Matrix s = new Matrix();
    /**
     * Scratch array reused by every d() call.
     */
    private final float[] values = new float[9];

    public n(ImageView view) {
        this.view = view;
        // The image matrix only takes effect under ScaleType.MATRIX, so this must happen before
        // any a() call.
        view.setScaleType(ImageView.ScaleType.MATRIX);
    }

    /** 当前缩放比例。 */
    public float d() {
        s.getValues(values);
        // Uses the length of the matrix's first column, so rotation does not change the result.
        // Scale 2 rotated 90° gives MSCALE_X 0 and MSKEW_Y 2, so d() returns 2.
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /** 把矩阵应用到视图。 */
    public void a() {
        view.setImageMatrix(s);
    }
}
