/*
 * Static helper that loads a color state list resource through AppCompatResources instead of the
 * framework Resources.
 */
package resources;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

/** Color state list resources. */
public final class ColorLists {
    private ColorLists() {
    }

    public static ColorStateList load(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }
}
