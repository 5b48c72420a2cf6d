/*
 * Sits in the behavior's package so it can read a package-private field of SwipeDismissBehavior.
 * It holds no state and cannot be instantiated.
 */
package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

/**
 * Lets the app's settle task reach a swipe-dismiss behavior's drag helper, which the behavior
 * keeps package-private.
 */
public final class SwipeDismissAccess {

    private SwipeDismissAccess() {
    }

    /** The behavior's drag helper, or null before its first touch. */
    public static ViewDragHelper dragHelper(SwipeDismissBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }
}
