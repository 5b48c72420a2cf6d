/*
 * Gets PorterDuff color filters from AppCompat's ResourceManagerInternal, which serves one filter
 * for each color and mode.
 */
package tint;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.appcompat.widget.ResourceManagerInternal;

/** Cached color filters for tinting. */
public final class TintFilters {
    /**
     * SRC_IN keeps the drawable's alpha and replaces its color with the tint color.
     */
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

    private TintFilters() {
    }

    public static PorterDuffColorFilter getFilter(int color, PorterDuff.Mode mode) {
        return ResourceManagerInternal.getPorterDuffColorFilter(color, mode);
    }
}
