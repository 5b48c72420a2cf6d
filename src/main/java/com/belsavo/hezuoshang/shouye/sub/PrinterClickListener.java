/*
 * Debounced click handler that forwards every click to the printer connection activity's onClick;
 * both branches of the switch make the same call, so type does not change what a click does.
 */
package com.belsavo.hezuoshang.shouye.sub;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PrinterClickListener extends DebouncingOnClickListener {
    public final int type;
    public final PrinterConnectActivity activity;

    public PrinterClickListener(PrinterConnectActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.onClick(view);
                return;
            default:
                this.activity.onClick(view);
                return;
        }
    }
}
