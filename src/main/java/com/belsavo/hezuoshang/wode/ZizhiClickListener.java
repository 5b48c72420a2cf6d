/*
 * Relays debounced clicks to ZizhiAty.onClick, passing only the clicked view. The ButterKnife base
 * class ignores a click while another is pending.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ZizhiClickListener extends DebouncingOnClickListener {
    /**
     * Fixed at construction. Cases 0 to 2 and the default make the same call, so any value behaves
     * alike.
     */
    public final int index;
    public final ZizhiAty activity;

    public ZizhiClickListener(ZizhiAty activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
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
            default:
                this.activity.onClick(view);
        }

    }
}
