/*
 * Version-split helpers for transitions: a static frame setter and an Impl singleton for
 * transition alpha. Both use the platform method from API 29 on and plain View setters before
 * that.
 */
package viewutil;

import android.view.View;

/** Moving a view's frame and its transition alpha during transitions. */
public final class ViewBoundsUtil {
    public static final Impl impl = new Impl();

    private ViewBoundsUtil() {
    }

    /** Sets the view's frame directly, as layout would. */
    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // View.setLeftTopRightBottom is public only from API 29 (Q) on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            view.setLeftTopRightBottom(left, top, right, bottom);
        } else {
            // On older versions the four edges are set one after another through the separate
            // setters.
            view.setLeft(left);
            view.setTop(top);
            view.setRight(right);
            view.setBottom(bottom);
        }
    }

    /**
     * Transition alpha: the platform's own value from API 29, otherwise the view's alpha.
     */
    public static final class Impl {
        public float getTransitionAlpha(View view) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                return view.getTransitionAlpha();
            }
            // Before API 29 the ordinary alpha stands in for transition alpha, so reading or
            // writing it here also reads or writes the view's normal alpha.
            return view.getAlpha();
        }

        public void setTransitionAlpha(View view, float alpha) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                view.setTransitionAlpha(alpha);
            } else {
                view.setAlpha(alpha);
            }
        }
    }
}
