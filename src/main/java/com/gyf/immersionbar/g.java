/*
 * Holds one screen's immersive bar settings and applies them through ImmersionBar. c() and d()
 * both apply the bar with a fits-system-windows value taken from the Params and then mark it
 * applied; d() also turns fitting on when q alone is set. A child bar copies its parent's fits
 * flag at construction. fitKeyboard() adds at most one keyboard-fitting listener to the screen's
 * content view. h() replaces the measurements only while the activity is set.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.view.View;

/**
 * The immersive status/navigation bar setup of one screen, applied through ImmersionBar.
 * d is the screen; w is set once the bar has been applied; n marks a bar that belongs to a
 * fragment (the screen's own bar is applied by the screen); p marks a child bar whose parent m gets
 * its fits flag x back when the child is released; q_3 holds the settings; u fits the content
 * above the soft keyboard while it is registered.
 */
public final class g {

    /** Settings of a bar: n fit the content below the system bars; q fit it on EMUI 3 navigation
     * bars; r refit it when the screen comes back. */
    public static final class Params {
        public boolean n;
        public boolean q;
        public boolean r;
    }

    public Activity d;
    public boolean w;
    public boolean n;
    public boolean p;
    public g m;
    public boolean x;
    public Params q_3 = new Params();
    public e_2 u;
    /** The bar's measurements, read again by h(). */
    public a_2 config;

    public g(Activity activity) {
        this.d = activity;
        this.config = new a_2(activity);
    }

    /** A bar of a child screen; the parent's fits flag is kept to be given back on release. */
    public g(Activity activity, g parent) {
        this(activity);
        this.p = true;
        this.m = parent;
        // Copied once here, so a later change to the parent's flag is not reflected in x.
        this.x = parent.q_3.n;
    }

    /** Reads the bar measurements again (after a rotation or a navigation bar change). */
    public void h() {
        if (d != null) {
            config = new a_2(d);
        }
    }

    /** Applies the bar to the screen. */
    public void c() {
        if (d == null) {
            return;
        }
        ImmersionBar.with(d).fitsSystemWindows(q_3.n).init();
        w = true;
    }

    /** Applies the bar and fits the content above an EMUI 3 navigation bar. */
    public void d() {
        if (d == null) {
            return;
        }
        // Either flag turns fitting on, so the content is fitted even when only q is set.
        ImmersionBar.with(d).fitsSystemWindows(q_3.n || q_3.q).init();
        w = true;
    }

    /** Starts fitting the screen's content above the soft keyboard. */
    public void fitKeyboard() {
        // Returning while a listener exists means repeated calls never add a second listener to
        // the tree observer.
        if (d == null || u != null) {
            return;
        }
        View content = d.findViewById(android.R.id.content);
        // When the activity has no content view, nothing is registered and u stays null.
        if (content != null) {
            u = new e_2(content);
            content.getViewTreeObserver().addOnGlobalLayoutListener(u);
            u.q = true;
        }
    }
}
