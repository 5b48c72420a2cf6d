/*
 * Reads the status and navigation bar sizes from ImmersionBar once, in the constructor, and keeps
 * them as final fields.
 */
package com.gyf.immersionbar;

import android.app.Activity;

/** The system bar measurements of a screen, read when made. */
public final class a_2 {

    public final int statusBarHeight;
    public final int navigationBarHeight;
    public final boolean hasNavigationBar;

    public a_2(Activity activity) {
        this.statusBarHeight = ImmersionBar.getStatusBarHeight(activity);
        this.hasNavigationBar = ImmersionBar.hasNavigationBar(activity);
        // Without a navigation bar, its height is recorded as 0, so callers can add it
        // unconditionally.
        this.navigationBarHeight = hasNavigationBar ? ImmersionBar.getNavigationBarHeight(activity) : 0;
    }
}
