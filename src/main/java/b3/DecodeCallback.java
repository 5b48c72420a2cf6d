/*
 * Single callback carrying the decoded Bitmap and a BitmapPool.
 */
package b3;

import android.graphics.Bitmap;

/** Told when an image was decoded into a bitmap (pool: where reusable bitmaps come from). */
public interface DecodeCallback {
    void onBitmapDecoded(Bitmap bitmap, h2.BitmapPool pool);
}
