/*
 * A debounced click listener for GuanliAty: type 0, type 1 and every other value all call
 * aty.onClick(v), so the listener adds only the dropping of rapid repeat clicks.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GuanliClickListener extends DebouncingOnClickListener {
    public final int type;
    public final GuanliAty aty;

    public GuanliClickListener(GuanliAty aty, int type) {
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
