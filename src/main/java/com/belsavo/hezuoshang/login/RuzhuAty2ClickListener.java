/*
 * A debounced click listener that forwards each click, with its View, to
 * HezuoshangRuzhuAty2.onClick. Every type, 0 through 7 and any other value, makes the same call,
 * so the type only tells listener instances apart. The activity's onClick must distinguish the
 * views itself. Butterknife's DebouncingOnClickListener supplies the suppression of rapid repeat
 * clicks before doClick runs.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RuzhuAty2ClickListener extends DebouncingOnClickListener {
    public final HezuoshangRuzhuAty2 activity;
    public final int type;

    public RuzhuAty2ClickListener(HezuoshangRuzhuAty2 aty2, int i) {
        this.type = i;
        this.activity = aty2;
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
            case 4:
                this.activity.onClick(view);
                return;
            case 5:
                this.activity.onClick(view);
                return;
            case 6:
                this.activity.onClick(view);
                return;
            case 7:
                this.activity.onClick(view);
                return;
            default:
                this.activity.onClick(view);
                return;
        }
    }
}
