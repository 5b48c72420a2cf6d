package app.compat;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Window state of an activity's decor while an action mode bar is shown: the bar
 * (actionModeView), the status-bar guard drawn behind it, and the content root (subDecor).
 */
public final class CompatWindowDelegate {
    public final Context context;
    public ViewGroup subDecor;
    public View actionModeView;
    public View statusGuard;
    public boolean overlayActionMode;
    public Rect insetsRect;
    public Rect outRect;

    public CompatWindowDelegate(Context context, ViewGroup subDecor) {
        this.context = context;
        this.subDecor = subDecor;
    }
}
