package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for GuigeAty. After DebouncingOnClickListener drops rapid repeat taps,
 * doClick forwards the tapped view to activity.onClick. The mode stored at construction selects
 * one of nine branches, cases 0 to 7 and default, but each branch makes the identical call. The
 * activity therefore has to tell the controls apart from the view passed in, not from the mode.
 */
public final class GuigeClickListener extends DebouncingOnClickListener {

    public final GuigeAty activity;
    public final int mode;

    public GuigeClickListener(GuigeAty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        switch (mode) {
            case 0:
                activity.onClick(v);
                return;
            case 1:
                activity.onClick(v);
                return;
            case 2:
                activity.onClick(v);
                return;
            case 3:
                activity.onClick(v);
                return;
            case 4:
                activity.onClick(v);
                return;
            case 5:
                activity.onClick(v);
                return;
            case 6:
                activity.onClick(v);
                return;
            case 7:
                activity.onClick(v);
                return;
            default:
                activity.onClick(v);
        }
    }
}
