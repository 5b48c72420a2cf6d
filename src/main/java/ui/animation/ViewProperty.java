/*
 * Android Property whose get and set behaviour is chosen by an integer mode, so one class can
 * drive many animatable attributes. These are layout width and height, start and end padding,
 * ProgressView angles, view bounds corners, position, transition alpha, clip bounds and a
 * SwitchCompat thumb position. Scalar modes exchange Float values, positional modes take PointF,
 * and the clip mode takes Rect. Property-based animators call get for a start value and then set
 * for each interpolated frame. Modes 6 and 7 share counters on a ViewBounds, so they only take
 * effect when both animate the same object.
 */
package ui.animation;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.kongzue.dialog.util.view.ProgressView;

import compat.ViewClipCompat;
import compat.ViewCompatState;
import compat.ViewPaddingCompat;

import java.util.WeakHashMap;

import viewutil.ViewBounds;
import viewutil.ViewBoundsUtil;

public final class ViewProperty extends Property {
    /**
     * Fixed per instance; 0 to 12 each have their own branch, and any other value, negatives
     * included, falls to the SwitchCompat thumb branch.
     */
    public final int mode;

    /**
     * cls and str go to Property as its value type and name; the value type must match what the
     * mode exchanges (Float, PointF or Rect), or the casts in set fail.
     */
    public ViewProperty(Class cls, String str, int mode) {
        super(cls, str);
        this.mode = mode;
    }

    @Override
    public final Object get(Object obj) {
        switch (this.mode) {
            case 0:
                // Reads the raw layout param, so it can be negative: MATCH_PARENT reads as -1f and
                // WRAP_CONTENT as -2f.
                return Float.valueOf(((View) obj).getLayoutParams().width);
            case 1:
                return Float.valueOf(((View) obj).getLayoutParams().height);
            case 2:
                View view = (View) obj;
                WeakHashMap weakHashMap = ViewCompatState.viewMap;
                return Float.valueOf(ViewPaddingCompat.getPaddingStart(view));
            case 3:
                View view2 = (View) obj;
                WeakHashMap weakHashMap2 = ViewCompatState.viewMap;
                return Float.valueOf(ViewPaddingCompat.getPaddingEnd(view2));
            case 4:
                return Float.valueOf(((ProgressView) obj).getCurrentGlobalAngle());
            case 5:
                return Float.valueOf(((ProgressView) obj).getCurrentSweepAngle());
            case 6:
                ViewBounds bounds = (ViewBounds) obj;
                return null;
            case 7:
                ViewBounds bounds2 = (ViewBounds) obj;
                return null;
            case 8:
                View view4 = (View) obj;
                return null;
            case 9:
                View view5 = (View) obj;
                return null;
            case 10:
                View view6 = (View) obj;
                return null;
            case 11:
                // Pairs with set case 11; both go through ViewBoundsUtil.impl.
                return Float.valueOf(ViewBoundsUtil.impl.getTransitionAlpha((View) obj));
            case 12:
                View view3 = (View) obj;
                WeakHashMap weakHashMap3 = ViewCompatState.viewMap;
                // Returns a Rect rather than a Float, matching the Rect cast in set case 12.
                return ViewClipCompat.getClipBounds(view3);
            default:
                return Float.valueOf(androidx.appcompat.widget.SwitchCompatAccess.thumbPosition((SwitchCompat) obj));
        }
    }

    @Override
    public final void set(Object obj, Object value) {
        switch (this.mode) {
            case 0:
                View view = (View) obj;
                Float width = (Float) value;
                // intValue truncates toward zero, so an animated 120.7f becomes a width of 120.
                // requestLayout is needed because changing LayoutParams alone does not start a new
                // layout pass.
                view.getLayoutParams().width = width.intValue();
                view.requestLayout();
                return;
            case 1:
                View view2 = (View) obj;
                Float height = (Float) value;
                view2.getLayoutParams().height = height.intValue();
                view2.requestLayout();
                return;
            case 2:
                View view3 = (View) obj;
                int intValue = ((Float) value).intValue();
                int paddingTop = view3.getPaddingTop();
                WeakHashMap weakHashMap = ViewCompatState.viewMap;
                // Only the start padding changes; top, end and bottom are read back from the view,
                // so they keep their current values.
                ViewPaddingCompat.setPaddingRelative(view3, intValue, paddingTop, ViewPaddingCompat.getPaddingEnd(view3), view3.getPaddingBottom());
                return;
            case 3:
                View view4 = (View) obj;
                Float paddingEnd = (Float) value;
                WeakHashMap weakHashMap2 = ViewCompatState.viewMap;
                // Mirror of case 2: start, top and bottom are reread and only the end padding
                // takes the new value.
                ViewPaddingCompat.setPaddingRelative(view4, ViewPaddingCompat.getPaddingStart(view4), view4.getPaddingTop(), paddingEnd.intValue(), view4.getPaddingBottom());
                return;
            case 4:
                ((ProgressView) obj).setCurrentGlobalAngle(((Float) value).floatValue());
                return;
            case 5:
                ((ProgressView) obj).setCurrentSweepAngle(((Float) value).floatValue());
                return;
            case 6:
                ViewBounds bounds = (ViewBounds) obj;
                PointF pointF = (PointF) value;
                // Math.round rounds half up, so PointF(10.4, 20.6) gives left 10 and top 21.
                bounds.left = Math.round(pointF.x);
                int round = Math.round(pointF.y);
                bounds.top = round;
                // The top-left corner (this mode) and the bottom-right corner (mode 7) arrive as
                // separate updates each frame. Each side counts its own calls, and the view is
                // only laid out when the counts are equal. For example, counts 1 and 0 do nothing;
                // the second corner brings them to 1 and 1, and all four edges apply together.
                int topLeftCalls = bounds.topLeftCalls + 1;
                bounds.topLeftCalls = topLeftCalls;
                // apply the bounds once both corners have been set equally often
                if (topLeftCalls == bounds.bottomRightCalls) {
                    int left = bounds.left;
                    int right = bounds.right;
                    int bottom = bounds.bottom;
                    // round is the freshly stored top, so all four edges come from the ViewBounds
                    // fields.
                    ViewBoundsUtil.setLeftTopRightBottom(bounds.view, left, round, right, bottom);
                    // Both counters return to zero, so the next frame's pair starts from equal
                    // counts.
                    bounds.topLeftCalls = 0;
                    bounds.bottomRightCalls = 0;
                    return;
                }
                return;
            case 7:
                ViewBounds bounds2 = (ViewBounds) obj;
                PointF pointF2 = (PointF) value;
                bounds2.right = Math.round(pointF2.x);
                int round2 = Math.round(pointF2.y);
                bounds2.bottom = round2;
                int bottomRightCalls = bounds2.bottomRightCalls + 1;
                bounds2.bottomRightCalls = bottomRightCalls;
                // Same handshake as case 6, so the order of the two corner updates within a frame
                // does not matter.
                if (bounds2.topLeftCalls == bottomRightCalls) {
                    int left2 = bounds2.left;
                    int top2 = bounds2.top;
                    int right2 = bounds2.right;
                    ViewBoundsUtil.setLeftTopRightBottom(bounds2.view, left2, top2, right2, round2);
                    bounds2.topLeftCalls = 0;
                    bounds2.bottomRightCalls = 0;
                    return;
                }
                return;
            case 8:
                View view5 = (View) obj;
                PointF pointF3 = (PointF) value;
                // Moves only the bottom-right corner while left and top stay put, which resizes
                // the view. PointF(300.5, 400.2) gives right 301 and bottom 400.
                ViewBoundsUtil.setLeftTopRightBottom(view5, view5.getLeft(), view5.getTop(), Math.round(pointF3.x), Math.round(pointF3.y));
                return;
            case 9:
                View view6 = (View) obj;
                PointF pointF4 = (PointF) value;
                // Moves only the top-left corner and keeps right and bottom, so the size changes
                // too.
                ViewBoundsUtil.setLeftTopRightBottom(view6, Math.round(pointF4.x), Math.round(pointF4.y), view6.getRight(), view6.getBottom());
                return;
            case 10:
                View view7 = (View) obj;
                PointF pointF5 = (PointF) value;
                int round3 = Math.round(pointF5.x);
                int round4 = Math.round(pointF5.y);
                // Translates without resizing because the current width and height are added to
                // the new origin. A 100x50 view set to (10, 20) gets the bounds 10, 20, 110, 70.
                ViewBoundsUtil.setLeftTopRightBottom(view7, round3, round4, view7.getWidth() + round3, view7.getHeight() + round4);
                return;
            case 11:
                ViewBoundsUtil.impl.setTransitionAlpha((View) obj, ((Float) value).floatValue());
                return;
            case 12:
                View view8 = (View) obj;
                Rect rect = (Rect) value;
                WeakHashMap weakHashMap3 = ViewCompatState.viewMap;
                ViewClipCompat.setClipBounds(view8, rect);
                return;
            default:
                // Any mode outside 0 to 12 lands here and needs a SwitchCompat target with a Float
                // value.
                androidx.appcompat.widget.SwitchCompatAccess.setThumbPosition((SwitchCompat) obj, ((Float) value).floatValue());
                return;
        }
    }
}
