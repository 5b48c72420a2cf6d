/*
 * Forwards debounced clicks to GaijiageFgt.onClick; butterknife's DebouncingOnClickListener drops
 * rapid repeat taps before doClick runs.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GaijiageClickListener extends DebouncingOnClickListener {
    public final int mode;      // Mode flag to distinguish between branches
    public final GaijiageFgt fragment;        // Host fragment reference

    public GaijiageClickListener(GaijiageFgt fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        // Both branches make the same call, so the mode never changes the outcome.
        switch (mode) {
            case 0:
                fragment.onClick(view);
                break;
            default:
                fragment.onClick(view);
                break;
        }
    }
}
