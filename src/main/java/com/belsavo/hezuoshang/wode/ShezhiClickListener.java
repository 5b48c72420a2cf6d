/*
 * Relays debounced clicks to ShezhiAty.onClick, passing only the clicked view. The ButterKnife
 * base class ignores a click while another debounced click is still pending.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShezhiClickListener extends DebouncingOnClickListener {
    /**
     * Fixed at construction. Cases 0 to 6 and the default make the same call, so any int value
     * behaves alike.
     */
    public final int index;
    public final ShezhiAty activity;

    public ShezhiClickListener(ShezhiAty activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        // ShezhiAty tells the buttons apart by the view alone.
        switch(this.index) {
            case 0:
                this.activity.onClick(view);
                break;
            case 1:
                this.activity.onClick(view);
                break;
            case 2:
                this.activity.onClick(view);
                break;
            case 3:
                this.activity.onClick(view);
                break;
            case 4:
                this.activity.onClick(view);
                break;
            case 5:
                this.activity.onClick(view);
                break;
            case 6:
                this.activity.onClick(view);
                break;
            default:
                this.activity.onClick(view);
        }

    }
}
