/*
 * Static color helper; composite hands the alpha blend to AndroidX ColorUtils, and the private
 * constructor blocks instances.
 */
package colors;

import androidx.core.graphics.ColorUtils;

/** Color mixing. */
public final class ColorBlend {
    private ColorBlend() {
    }

    /** foreground drawn over background (alpha compositing). */
    public static int composite(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
