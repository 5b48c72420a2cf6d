/*
 * Forwards debounced clicks from the goods-detail screen to ShangpinInfoAty.onClick, with
 * butterknife's DebouncingOnClickListener dropping rapid repeat taps.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShangpinInfoClickListener extends DebouncingOnClickListener {
    public final int mode;      // Mode flag to distinguish between branches
    public final ShangpinInfoAty activity;    // Host activity reference

    public ShangpinInfoClickListener(ShangpinInfoAty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        // All five branches make the same call, so any mode value gives the same result; the view
        // passed in tells onClick which control was tapped.
        switch (mode) {
            case 0:
                activity.onClick(view);
                break;
            case 1:
                activity.onClick(view);
                break;
            case 2:
                activity.onClick(view);
                break;
            case 3:
                activity.onClick(view);
                break;
            default:
                activity.onClick(view);
                break;
        }
    }
}
