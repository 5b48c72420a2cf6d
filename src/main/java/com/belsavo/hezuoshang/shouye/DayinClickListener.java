/*
 * Debounced click handler for the DayinAty screen. Each clickId, including unknown ones, hands the
 * clicked view to the same activity onClick, so the activity must tell the buttons apart by the
 * view.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DayinClickListener extends DebouncingOnClickListener {
    /**
     * Records which binding created this listener. No branch acts on it differently, so adding a
     * button needs no new case here.
     */
    public final int clickId;
    public final DayinAty activity;

    public DayinClickListener(DayinAty hostClass, int clickId) {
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
            case 3: {
                activity.onClick(view);
                break;
            }
            case 4: {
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
