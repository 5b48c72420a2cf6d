/*
 * A debounced click listener that hands every click's View to HezuoshangRuzhuAty.onClick. Types 0
 * through 3 and the default branch all make the same call, so the activity's handler must decide
 * what each view does. Rapid repeat clicks are filtered by butterknife's
 * DebouncingOnClickListener.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RuzhuAtyClickListener extends DebouncingOnClickListener {
    public final HezuoshangRuzhuAty activity;
    public final int type;

    public RuzhuAtyClickListener(HezuoshangRuzhuAty aty, int i) {
        this.type = i;
        this.activity = aty;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.onClick(view);
                return;
            case 1:
                this.activity.onClick(view);
                return;
            case 2:
                this.activity.onClick(view);
                return;
            case 3:
                this.activity.onClick(view);
                return;
            default:
                this.activity.onClick(view);
                return;
        }
    }
}
