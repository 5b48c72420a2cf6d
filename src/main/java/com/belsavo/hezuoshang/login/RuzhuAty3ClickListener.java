/*
 * A debounced click listener for HezuoshangRuzhuAty3 that passes each click's View to the
 * activity's onClick. All branches, types 0 through 8 and the default, make the identical call, so
 * adding a type changes nothing unless onClick itself reacts to the view. Butterknife's
 * DebouncingOnClickListener drops rapid repeat clicks before doClick is reached.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RuzhuAty3ClickListener extends DebouncingOnClickListener {
    public final HezuoshangRuzhuAty3 activity;
    public final int type;

    public RuzhuAty3ClickListener(HezuoshangRuzhuAty3 aty3, int i) {
        this.type = i;
        this.activity = aty3;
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
            case 8:
                this.activity.onClick(view);
                return;
            default:
                this.activity.onClick(view);
                return;
        }
    }
}
