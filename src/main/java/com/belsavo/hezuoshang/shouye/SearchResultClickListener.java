/*
 * Debounced click listener that forwards each click on the search result screen to
 * SousuoResultAty.onClick with the clicked view. Both switch branches make the same call, so mode
 * has no effect.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SearchResultClickListener extends DebouncingOnClickListener {

    /**
     * Selects a branch in doClick; 0 and every other value lead to the same call.
     */
    public final int mode;
    public final SousuoResultAty activity;

    public SearchResultClickListener(SousuoResultAty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void doClick(View paramView) {
        switch (mode) {
            case 0:
                activity.onClick(paramView);
                break;
            default:
                activity.onClick(paramView);
                break;
        }
    }
}
