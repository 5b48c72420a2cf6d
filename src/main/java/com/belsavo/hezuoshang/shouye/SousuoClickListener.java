package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for SousuoAty. Each of the three mode branches, 0, 1 and default,
 * forwards the filtered click to activity.onClick, which must tell the controls apart by the view.
 */
public final class SousuoClickListener extends DebouncingOnClickListener {

    public final SousuoAty activity;
    public final int mode;

    public SousuoClickListener(SousuoAty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        switch (mode) {
            case 0:
                activity.onClick(v);
                return;
            case 1:
                activity.onClick(v);
                return;
            default:
                activity.onClick(v);
        }
    }
}
