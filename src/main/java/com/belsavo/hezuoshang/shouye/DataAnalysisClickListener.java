/*
 * Debounced click handler for DataAnalysisAty. DebouncingOnClickListener filters out rapid repeat
 * taps and then calls doClick, which forwards the view to activity.onClick. Every mode branch,
 * cases 0 to 4 and default, makes that same call, so the view alone decides what the activity
 * does.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DataAnalysisClickListener extends DebouncingOnClickListener {

    public final DataAnalysisAty activity;
    public final int mode;

    public DataAnalysisClickListener(DataAnalysisAty activity, int mode) {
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
            case 2:
                activity.onClick(v);
                return;
            case 3:
                activity.onClick(v);
                return;
            case 4:
                activity.onClick(v);
                return;
            default:
                activity.onClick(v);
        }
    }
}
