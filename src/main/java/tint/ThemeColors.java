/*
 * Static helpers that read colors from the context's theme through AppCompat ThemeUtils, plus the
 * state arrays used to build tint lists.
 */
package tint;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.ThemeUtils;

/** Colors from the current theme and the view state sets used to build tint lists. */
public final class ThemeColors {
    /**
     * A negative attribute id in a state set means that the state must be absent, so this set
     * matches views that are not enabled.
     */
    public static final int[] DISABLED_STATE = {-android.R.attr.state_enabled};
    public static final int[] PRESSED_STATE = {android.R.attr.state_pressed};
    public static final int[] FOCUSED_STATE = {android.R.attr.state_focused};
    public static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    /**
     * An empty state set matches every state, so it serves as the fallback entry and goes last in
     * a color state list.
     */
    public static final int[] EMPTY_STATE = new int[0];

    private ThemeColors() {
    }

    /** The color the theme gives attr. */
    public static int getThemeColor(Context context, int attr) {
        return ThemeUtils.getThemeAttrColor(context, attr);
    }

    /** The theme color of attr as shown when disabled (with the theme's disabled alpha). */
    public static int getDisabledThemeColor(Context context, int attr) {
        return ThemeUtils.getDisabledThemeAttrColor(context, attr);
    }

    /** The color state list the theme gives attr, or null. */
    public static ColorStateList getThemeColorList(Context context, int attr) {
        return ThemeUtils.getThemeAttrColorStateList(context, attr);
    }
}
