package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for ShouyeFgt. DebouncingOnClickListener drops rapid repeat taps and
 * then calls doClick, which forwards the view to fragment.onClick. The fragment must decide what
 * to do from the view it receives.
 */
public final class ShouyeFgtClickListener extends DebouncingOnClickListener {

    public final ShouyeFgt fragment;
    public final int mode;

    public ShouyeFgtClickListener(ShouyeFgt fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        // Nineteen branches, cases 0 through 17 plus default, make the identical call. A mode
        // outside 0 to 17 therefore behaves the same as any listed one.
        switch (mode) {
            case 0:
                fragment.onClick(v);
                return;
            case 1:
                fragment.onClick(v);
                return;
            case 2:
                fragment.onClick(v);
                return;
            case 3:
                fragment.onClick(v);
                return;
            case 4:
                fragment.onClick(v);
                return;
            case 5:
                fragment.onClick(v);
                return;
            case 6:
                fragment.onClick(v);
                return;
            case 7:
                fragment.onClick(v);
                return;
            case 8:
                fragment.onClick(v);
                return;
            case 9:
                fragment.onClick(v);
                return;
            case 10:
                fragment.onClick(v);
                return;
            case 11:
                fragment.onClick(v);
                return;
            case 12:
                fragment.onClick(v);
                return;
            case 13:
                fragment.onClick(v);
                return;
            case 14:
                fragment.onClick(v);
                return;
            case 15:
                fragment.onClick(v);
                return;
            case 16:
                fragment.onClick(v);
                return;
            case 17:
                fragment.onClick(v);
                return;
            default:
                fragment.onClick(v);
        }
    }
}
