/*
 * Debounced click binding for SimpleLoginAty. The base class drops rapid repeat clicks before
 * doClick runs.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SimpleLoginClickListener extends DebouncingOnClickListener {
    public final int index;
    public final SimpleLoginAty activity;

    public SimpleLoginClickListener(SimpleLoginAty simpleLoginAty, int i) {
        this.index = i;
        this.activity = simpleLoginAty;
    }

    @Override
    public final void doClick(View view) {
        // The index, 0 to 5 or any other value, only records which view the binding was made for.
        // Every branch forwards the clicked view to SimpleLoginAty.onClick, so the index does not
        // change what runs.
        switch (this.index) {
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
            default:
                this.activity.onClick(view);
                break;
        }
    }
}
