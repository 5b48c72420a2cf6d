/*
 * Relays debounced clicks to WodeFgt.onClick, passing only the clicked view. The ButterKnife base
 * class ignores a click while another debounced click is still pending.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class WodeClickListener extends DebouncingOnClickListener {
    /**
     * Fixed at construction. Cases 0 to 11 and the default make the identical call, so any int
     * value behaves alike.
     */
    public final int index;
    /**
     * Holds a WodeFgt instance, and every click, whatever the index, ends in its onClick.
     */
    public final WodeFgt activity;

    public WodeClickListener(WodeFgt activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        // WodeFgt decides what happens from the view alone, so adding a case here changes nothing
        // unless it calls something else.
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
            case 7:
                this.activity.onClick(view);
                break;
            case 8:
                this.activity.onClick(view);
                break;
            case 9:
                this.activity.onClick(view);
                break;
            case 10:
                this.activity.onClick(view);
                break;
            case 11:
                this.activity.onClick(view);
                break;
            default:
                this.activity.onClick(view);
        }

    }
}
