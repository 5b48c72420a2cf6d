/*
 * Contract only; how bitmaps are matched or evicted depends on the implementation.
 */
package h2;

import android.graphics.Bitmap;

/** Reusable bitmaps: put gives one back, get takes one of that size and config (or a new one). */
public interface BitmapPool {
    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);
}
