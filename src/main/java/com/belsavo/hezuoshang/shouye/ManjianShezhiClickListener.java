/*
 * Debounced click handler for the ManjianShezhiAty screen. Cases 0, 1 and 2 and the default all
 * forward the clicked view to the activity's onClick, so a new button id works without a new case.
 * Telling the buttons apart is left entirely to the activity, which compares the view.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ManjianShezhiClickListener extends DebouncingOnClickListener {
    public final int clickId;
    public final ManjianShezhiAty activity;

    public ManjianShezhiClickListener(ManjianShezhiAty hostClass, int clickId) {
        this.clickId = clickId;
        this.activity = hostClass;
    }

    @Override
    public final void doClick(View view) {
        switch (clickId) {
            case 0: {
                activity.onClick(view);
                break;
            }
            case 1: {
                activity.onClick(view);
                break;
            }
            case 2: {
                activity.onClick(view);
                break;
            }
            default: {
                activity.onClick(view);
                break;
            }
        }
    }
}
