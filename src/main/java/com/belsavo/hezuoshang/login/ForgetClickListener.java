/*
 * Debounced click binding for ForgetAty. The base class drops rapid repeat clicks before doClick
 * runs.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ForgetClickListener extends DebouncingOnClickListener {
    public final int index;
    public final ForgetAty activity;

    public ForgetClickListener(ForgetAty forgetAty, int i) {
        this.index = i;
        this.activity = forgetAty;
    }

    @Override
    public final void doClick(View view) {
        // The index only records which view the binding was made for: every branch forwards the
        // clicked view to ForgetAty.onClick.
        switch (this.index) {
            case 0:
                this.activity.onClick(view);
                break;
            case 1:
                this.activity.onClick(view);
                break;
            default:
                this.activity.onClick(view);
                break;
        }
    }
}
