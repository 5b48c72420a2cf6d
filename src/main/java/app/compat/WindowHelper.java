/*
 * Single-call wrappers over window contrast settings, notification bubble and contextual-action
 * options, and blend-mode color filters. Each passes its arguments unchanged to one platform
 * method.
 */
package app.compat;

import android.app.Notification;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.view.Window;

public abstract class WindowHelper {

    public static void disableStatusBarContrast(Window window) {
        // False stops the system adding a translucent scrim behind a fully transparent status bar.
        window.setStatusBarContrastEnforced(false);
    }

    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    public static void clearBubbleMetadata(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }

    public static void allowSystemContextualActions(Notification.Builder builder) {
        builder.setAllowSystemGeneratedContextualActions(true);
    }

    public static BlendModeColorFilter createBlendColorFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }
}
