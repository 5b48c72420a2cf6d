/*
 * A debounced click listener for ShouhouInfoAty: type 0, type 1 and every other value call
 * aty.onClick(v) the same way, so the type has no effect on the call.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShouhouInfoClickListener extends DebouncingOnClickListener {
    public final int type;
    public final ShouhouInfoAty aty;

    public ShouhouInfoClickListener(ShouhouInfoAty aty, int type) {
        this.type = type;
        this.aty = aty;
    }

    @Override
    public void doClick(View v) {
        switch (type) {
            case 0:
                aty.onClick(v);
                return;
            case 1:
                aty.onClick(v);
                return;
            default:
                aty.onClick(v);
        }
    }
}
