/*
 * Relays debounced view clicks to TiXianAty.onClick. The ButterKnife base class ignores a click
 * while another debounced click is still pending.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TixianClickListener extends DebouncingOnClickListener {
    /**
     * Fixed at construction. Cases 0 to 3 and the default all make the same onClick call, so the
     * value never changes what happens.
     */
    public final int index;
    public final TiXianAty activity;

    public TixianClickListener(TiXianAty activity, int index) {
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
            case 3:
                this.activity.onClick(view);
                break;
            default:
                this.activity.onClick(view);
        }

    }
}
