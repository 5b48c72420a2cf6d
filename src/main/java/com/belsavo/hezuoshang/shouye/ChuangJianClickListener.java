/*
 * A debounced click listener for ChuangJianAty: every type value, the default included, forwards
 * the clicked view to aty.onClick(v), so the type given at construction does not change what
 * happens.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ChuangJianClickListener extends DebouncingOnClickListener {
    public final int type;
    public final ChuangJianAty aty;

    public ChuangJianClickListener(ChuangJianAty aty, int type) {
        this.type = type;
        this.aty = aty;
    }

    @Override
    public void doClick(View v) {
        // The butterknife base class calls doClick only for clicks that are not too close to a
        // previous one, so quick repeat taps do not call onClick twice.
        switch (type) {
            case 0:
                aty.onClick(v);
                return;
            case 1:
                aty.onClick(v);
                return;
            case 2:
                aty.onClick(v);
                return;
            case 3:
                aty.onClick(v);
                return;
            case 4:
                aty.onClick(v);
                return;
            case 5:
                aty.onClick(v);
                return;
            case 6:
                aty.onClick(v);
                return;
            case 7:
                aty.onClick(v);
                return;
            case 8:
                aty.onClick(v);
                return;
            case 9:
                aty.onClick(v);
                return;
            default:
                aty.onClick(v);
        }
    }
}
