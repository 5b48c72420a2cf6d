package app.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarAccess;
import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar behavior that runs its own fling: scroller holds the fling in progress and each frame
 * moves the bar with updateHeaderOffset (see app.background.BackgroundTask).
 */
public class PrinterSession extends AppBarLayout.Behavior {
    public OverScroller scroller;

    public PrinterSession() {
        super();
    }

    public PrinterSession(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves the header to newOffset; returns how far it moved. */
    public int updateHeaderOffset(CoordinatorLayout parent, View header, int newOffset) {
        return AppBarAccess.setHeaderTopBottomOffset(this, parent, (AppBarLayout) header, newOffset);
    }
}
