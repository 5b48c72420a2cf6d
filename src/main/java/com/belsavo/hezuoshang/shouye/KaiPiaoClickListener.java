/*
 * Debounced click handler for KaiPiaoAty. Whether mode is 0 or anything else, doClick forwards the
 * view to activity.onClick once DebouncingOnClickListener lets the tap through.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class KaiPiaoClickListener extends DebouncingOnClickListener {

    public final KaiPiaoAty activity;
    public final int mode;

    public KaiPiaoClickListener(KaiPiaoAty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        switch (mode) {
            case 0:
                activity.onClick(v);
                return;
            default:
                activity.onClick(v);
        }
    }
}
