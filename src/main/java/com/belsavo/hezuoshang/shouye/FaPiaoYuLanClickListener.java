/*
 * Debounced click handler for the FaPiaoYuLanAty screen. Both the case for clickId 0 and the
 * default pass the clicked view to the activity's onClick. clickId therefore never changes the
 * outcome, and the base class supplies the debounce.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FaPiaoYuLanClickListener extends DebouncingOnClickListener {
    public final int clickId;
    public final FaPiaoYuLanAty activity;

    public FaPiaoYuLanClickListener(FaPiaoYuLanAty hostClass, int clickId) {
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
            default: {
                activity.onClick(view);
                break;
            }
        }
    }
}
