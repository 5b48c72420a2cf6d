/*
 * Wraps AppCompatResources.getDrawable so that a missing resource id yields null instead of
 * throwing, unless failIfNotKnown asks for the exception.
 */
package j;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Loads drawables, vectors included, from resource ids.
 */
public final class ResourceDrawables {
    public Drawable d(Context context, int resId, boolean failIfNotKnown) {
        try {
            return AppCompatResources.getDrawable(context, resId);
        } catch (Resources.NotFoundException e) {
            if (failIfNotKnown) {
                // The caught exception is rethrown unchanged.
                throw e;
            }
            return null;
        }
    }
}
