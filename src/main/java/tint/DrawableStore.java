/*
 * Instance wrapper around AppCompatResources.getDrawable, so that drawable loading goes through
 * one method that a subclass can override.
 */
package tint;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Loads drawables (vector and tinted ones included) the way the app's widgets show them. */
public class DrawableStore {
    public Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
