/*
 * Adds the soft keyboard's covered height to a content view's bottom padding on every global
 * layout, once the listener is added to the view's tree observer. The padding is always measured
 * from the value captured at construction, so repeated layouts never stack the keyboard height
 * twice.
 */
package com.gyf.immersionbar;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps the content view f above the soft keyboard: on every layout it pads f's bottom by the
 * height the keyboard covers. q tells whether it is registered on f's tree observer.
 */
public final class e_2 implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View f;
    public boolean q;
    private final int originalBottomPadding;

    public e_2(View content) {
        this.f = content;
        this.originalBottomPadding = content.getPaddingBottom();
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        f.getWindowVisibleDisplayFrame(visible);
        // Example: a root 2000 px tall whose visible frame ends at 1200 has 800 px covered; since
        // 800 > 400, the bottom padding becomes the original plus 800.
        int covered = f.getRootView().getHeight() - visible.bottom;
        // Less than a fifth of the screen is a navigation bar, not a keyboard.
        int keyboard = covered > f.getRootView().getHeight() / 5 ? covered : 0;
        int bottom = originalBottomPadding + keyboard;
        if (f.getPaddingBottom() != bottom) {
            f.setPadding(f.getPaddingLeft(), f.getPaddingTop(), f.getPaddingRight(), bottom);
        }
    }
}
