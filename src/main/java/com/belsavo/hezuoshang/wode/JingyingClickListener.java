/*
 * Relays debounced clicks to JingyingAty.onClick, and the clicked view is the only thing passed
 * on.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class JingyingClickListener extends DebouncingOnClickListener {
    /**
     * Set once. Case 0 and the default branch make the same call, so any value behaves alike.
     */
    public final int index;
    public final JingyingAty activity;

    public JingyingClickListener(JingyingAty activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        switch(this.index) {
            case 0:
                this.activity.onClick(view);
                break;
            default:
                this.activity.onClick(view);
        }

    }
}
