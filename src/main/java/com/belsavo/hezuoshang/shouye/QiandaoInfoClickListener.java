/*
 * Debounced click handler for the QiandaoInfoAty screen. Cases 0, 1 and 2 and the default all hand
 * the clicked view to the activity's onClick, so clickId never changes the outcome. The activity
 * must tell its buttons apart by the view.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class QiandaoInfoClickListener extends DebouncingOnClickListener {
    public final int clickId;
    public final QiandaoInfoAty activity;

    public QiandaoInfoClickListener(QiandaoInfoAty hostClass, int clickId) {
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
