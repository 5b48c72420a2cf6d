/*
 * Sits in the library's own package so its static methods can call package-private members of
 * AppBarLayout and its Behavior. Each method wraps one call unchanged, except firstScrollingChild,
 * which scans the coordinator's children itself. The class has no state and cannot be
 * instantiated.
 */
package com.google.android.material.appbar;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;

/**
 * Lets the app's fling task finish an app bar fling the way the bar's behavior does; the steps it
 * needs are package-private in the library.
 */
public final class AppBarAccess {

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private AppBarAccess() {
    }

    /** Snaps the bar to a child edge if its flags ask for it, and updates its lifted state. */
    public static void flingFinished(AppBarLayout.Behavior behavior, CoordinatorLayout parent, AppBarLayout bar) {
        behavior.onFlingFinished(parent, bar);
    }

    /** Whether the bar should show lifted for this scrolling view. */
    public static boolean shouldLift(AppBarLayout bar, View scrollingView) {
        return bar.shouldLift(scrollingView);
    }

    /** Shows the bar lifted or not; true when that changed it. */
    public static boolean setLiftedState(AppBarLayout bar, boolean lifted) {
        return bar.setLiftedState(lifted);
    }

    /** The first child of the coordinator that scrolls, or null. */
    public static View firstScrollingChild(CoordinatorLayout parent) {
        // Children are scanned in order and the first match wins. With a NestedScrollView before a
        // RecyclerView, the NestedScrollView is returned, and a coordinator with no children gives
        // null.
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View child = parent.getChildAt(i);
            if (child instanceof NestedScrollingChild || child instanceof ListView || child instanceof ScrollView) {
                return child;
            }
        }
        return null;
    }

    /** Moves the bar to offset (clamped by the behavior); returns the distance it moved. */
    public static int setHeaderTopBottomOffset(AppBarLayout.Behavior behavior, CoordinatorLayout parent, AppBarLayout bar, int offset) {
        return behavior.setHeaderTopBottomOffset(parent, bar, offset);
    }
}
