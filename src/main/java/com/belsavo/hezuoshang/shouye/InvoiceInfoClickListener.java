/*
 * Debounced click listener for KaiPiaoInfoAty. Each of the five switch branches calls
 * activity.onClick with the clicked view, so the result depends only on that view and not on mode.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class InvoiceInfoClickListener extends DebouncingOnClickListener {

    /**
     * Accepts any int; values outside 0 to 3 go to the default branch, which makes the same call
     * as the others.
     */
    public final int mode;
    public final KaiPiaoInfoAty activity;

    public InvoiceInfoClickListener(KaiPiaoInfoAty activity, int mode) {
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
            case 2:
                activity.onClick(paramView);
                break;
            case 3:
                activity.onClick(paramView);
                break;
            default:
                activity.onClick(paramView);
                break;
        }
    }
}
