/*
 * Debounced click listener that hands every click to the owning KuCunFgt's onClick with the
 * clicked view. Both switch branches make the same call, so the mode value does not change what
 * happens.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class InventoryClickListener extends DebouncingOnClickListener {

    /**
     * Chooses a switch branch in doClick; value 0 and every other value lead to the same call.
     */
    public final int mode;
	public final KuCunFgt fragment;

    public InventoryClickListener(KuCunFgt fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View paramView) {
        switch (mode) {
            case 0:
                fragment.onClick(paramView);
                break;
            default:
                fragment.onClick(paramView);
                break;
        }
    }
}
