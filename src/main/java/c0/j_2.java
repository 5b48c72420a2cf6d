/*
 * Resolves a font resource through ResourcesCompat, loading it synchronously when no callback is
 * given and with the callback otherwise.
 */
package c0;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Font resources. b loads the font with id: at once when callback is null, otherwise in the
 * background, telling callback and returning null.
 */
public final class j_2 {
    /** One TypedValue per thread for resource lookups. */
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    private j_2() {
    }

    public static Typeface b(Context context, int id, TypedValue value, int style,
                             ResourcesCompat.FontCallback callback, boolean onMainThread, boolean cachedOnly) {
        context.getResources().getValue(id, value, true);
        if (callback == null) {
            Typeface typeface = ResourcesCompat.getFont(context, id);
            // Style is applied only on this path, and only when it is not NORMAL, by deriving a
            // styled Typeface; a null font stays null.
            return typeface == null || style == Typeface.NORMAL ? typeface : Typeface.create(typeface, style);
        }
        // With cachedOnly set, no asynchronous load starts and the caller just gets null.
        if (cachedOnly) {
            return null;
        }
        // With onMainThread set, the load is given a main-looper Handler; otherwise null is passed
        // as the handler.
        ResourcesCompat.getFont(context, id, callback, onMainThread ? new Handler(Looper.getMainLooper()) : null);
        return null;
    }
}
