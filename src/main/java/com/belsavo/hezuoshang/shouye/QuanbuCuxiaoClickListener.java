/*
 * Passes each debounced click to QuanbuCuxiaoInfoAty.onClick; every mode ends in that same call,
 * so the mode only tells instances apart.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class QuanbuCuxiaoClickListener extends DebouncingOnClickListener {
    public final int mode;
    public final QuanbuCuxiaoInfoAty activity;

    public QuanbuCuxiaoClickListener(QuanbuCuxiaoInfoAty quanbuCuxiaoInfoAty, int i) {
        this.mode = i;
        this.activity = quanbuCuxiaoInfoAty;
    }

    @Override
    public final void doClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.onClick(view);
                return;
            case 1:
                this.activity.onClick(view);
                return;
            default:
                this.activity.onClick(view);
                return;
        }
    }
}
