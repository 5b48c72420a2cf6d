/*
 * Converts dp to pixels with the system-wide display density.
 */
package r5;

import android.content.res.Resources;

/**
 * 尺寸换算。
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /**
     * dp 换成像素，四舍五入到整数。
     */
    public static int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds: 3 dp at density 1.5 is 4.5, which becomes 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
