/*
 * Debounced click handler for the KucunGuanliAty screen. clickId 0 and every other value take the
 * same path into the activity's onClick. The activity must therefore tell buttons apart by the
 * view it receives.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class KucunGuanliClickListener extends DebouncingOnClickListener {
    public final int clickId;
    public final KucunGuanliAty activity;

    public KucunGuanliClickListener(KucunGuanliAty hostClass, int clickId) {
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
