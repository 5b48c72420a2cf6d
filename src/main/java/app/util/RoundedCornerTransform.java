/*
 * Redraws each loaded bitmap as a copy with rounded corners by filling a round rectangle through a
 * bitmap shader. The output keeps the source size rather than outWidth and outHeight. The radius
 * is a static field reset by every constructor call, so all instances share it.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

/**
 * 圆角转换器
 */
public final class RoundedCornerTransform extends BitmapTransformation {

    public static float radius = 0f;

    /**
     * 根据系统像素密度计算圆角半径
     */
    public RoundedCornerTransform() {
        // The radius is 10 dp in pixels; for example, a density of 3.0 gives 30.
        this.radius = Resources.getSystem().getDisplayMetrics().density * 10;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    /**
     * A null bitmap is returned as null without touching the pool.
     */
    @Override
    public Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        return bitmap == null
                ? null
                : roundCrop(pool, bitmap, outWidth, outHeight);
    }

    /**
     * 初始化画布，画圆角
     */
    private Bitmap roundCrop(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        Bitmap result = null;
        // Reuses a pooled ARGB_8888 bitmap of the source size when one is available, and allocates
        // a new one only when the pool has none.
        result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // A CLAMP shader paints each source pixel at its own coordinates, so filling a round
        // rectangle the size of the source copies the image. The corner areas outside the curve
        // are not drawn.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }
}
