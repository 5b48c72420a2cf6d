/*
 * Debounced click listener for WeiguiInfoAty that passes each click to its onClick with the
 * clicked view. All three mode branches make that same call, so the view alone decides what
 * happens.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ViolationInfoClickListener extends DebouncingOnClickListener {

    /**
     * Values other than 0 and 1 take the default branch, which makes the same call as the others.
     */
    public final int mode;
    public final WeiguiInfoAty activity;

    public ViolationInfoClickListener(WeiguiInfoAty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void doClick(View paramView) {
        switch (mode) {
            case 0:
                activity.onClick(paramView);
                break;
            case 1:
                activity.onClick(paramView);
                break;
            default:
                activity.onClick(paramView);
                break;
        }
    }
}
