/*
 * Click handler for a confirm button that runs the callback's onConfirm and then dismisses the
 * dialog, identically for every type value. The callback runs first, so it executes while the
 * dialog is still showing.
 */
package com.belsavo.hezuoshang.view;

import android.app.Dialog;
import android.view.View;

public final class ConfirmDismissListener implements View.OnClickListener {
    public final int type;
    public final ConfirmCallback callback;
    public final Dialog dialog;

    public ConfirmDismissListener(ConfirmCallback confirmCallback, Dialog dialog, int type) {
        this.type = type;
        this.callback = confirmCallback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.callback.onConfirm();
                this.dialog.dismiss();
                return;
            default:
                this.callback.onConfirm();
                this.dialog.dismiss();
                return;
        }
    }
}
