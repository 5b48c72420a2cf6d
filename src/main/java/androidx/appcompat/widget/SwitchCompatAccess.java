/*
 * Reads the thumb position field directly but moves the thumb through the switch's own setter, so
 * the switch itself handles the change.
 */
package androidx.appcompat.widget;

/**
 * Lets the app's switch animation read and move a switch's thumb (0 off, 1 on), which the switch
 * keeps package-private.
 */
public final class SwitchCompatAccess {

    private SwitchCompatAccess() {
    }

    public static float thumbPosition(SwitchCompat view) {
        return view.mThumbPosition;
    }

    public static void setThumbPosition(SwitchCompat view, float position) {
        view.setThumbPosition(position);
    }
}
