/*
 * Click listener for a two-button dialog. Kind 0 calls cancel and any other kind calls onConfirm,
 * and in both cases the dialog is dismissed after the callback returns.
 */
package com.belsavo.hezuoshang.view;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelConfirmListener implements View.OnClickListener {

    public final int kind;
    public final DialogActionCallback callback;
    public final Dialog dialog;

    public DialogCancelConfirmListener(DialogActionCallback callback, Dialog dialog, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // The callback runs first, so if it throws, the dialog stays open.
                callback.cancel();
                dialog.dismiss();
                return;
            }
            default: {
                callback.onConfirm();
                dialog.dismiss();
                return;
            }
        }
    }


}
