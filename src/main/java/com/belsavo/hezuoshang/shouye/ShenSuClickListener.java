/*
 * A debounced click listener for ShenSuAty: every type value, the default included, forwards the
 * view to aty.onClick(v), so type only tells instances apart.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShenSuClickListener extends DebouncingOnClickListener {
    public final int type;
    public final ShenSuAty aty;

    public ShenSuClickListener(ShenSuAty aty, int type) {
        this.type = type;
        this.aty = aty;
    }

    @Override
    public void doClick(View v) {
        switch (type) {
            case 0:
                aty.onClick(v);
                return;
            default:
                aty.onClick(v);
        }
    }
}
