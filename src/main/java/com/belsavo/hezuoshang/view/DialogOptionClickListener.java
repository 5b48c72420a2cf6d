/*
 * Reports a two-way choice to a ChuangJianCallback and then dismisses the dialog. Kind 0 sends "1"
 * and any other kind sends "2".
 */
package com.belsavo.hezuoshang.view;

import android.app.Dialog;
import android.view.View;

import com.belsavo.hezuoshang.shouye.ChuangJianCallback;

public final class DialogOptionClickListener implements View.OnClickListener {

    public final int kind;
    public final ChuangJianCallback presenter;
    public final Dialog dialog;

    public DialogOptionClickListener(ChuangJianCallback presenter, Dialog dialog, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // The code passed is a string one higher than the kind, not the kind itself.
            case 0:
                presenter.onInput("1");
                dialog.dismiss();
                return;
            default:
                presenter.onInput("2");
                dialog.dismiss();
        }
    }


}
