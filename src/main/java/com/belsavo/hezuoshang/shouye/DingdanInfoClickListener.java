/*
 * Debounced click handler for the order detail screen. clickId picks a case, but all three paths,
 * the default included, pass the view to the activity's onClick, which must tell the buttons apart
 * by view.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DingdanInfoClickListener extends DebouncingOnClickListener {
    public final int clickId;
    public final DingdanInfoAty activity;

    public DingdanInfoClickListener(DingdanInfoAty hostClass, int clickId) {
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
            default: {
                activity.onClick(view);
                break;
            }
        }
    }
}
