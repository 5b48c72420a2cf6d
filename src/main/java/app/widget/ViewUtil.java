/*
 * Looks up the method once, when the class loads, and publishes it in a static final field.
 */
package app.widget;

import android.graphics.Rect;
import android.view.View;

import java.lang.reflect.Method;

/**
 * Reflective handle on View.computeFitSystemWindows(Rect, Rect); null where the platform hides it.
 */
public final class ViewUtil {
    public static final Method computeFitSystemWindows;

    static {
        Method method = null;
        try {
            method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
            // Made accessible so that invoke works from outside View.
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
        } catch (Throwable ignored) {
            method = null;
        }
        computeFitSystemWindows = method;
    }

    private ViewUtil() {
    }
}
