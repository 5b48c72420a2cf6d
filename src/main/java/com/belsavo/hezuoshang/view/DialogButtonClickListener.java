/*
 * A shared click listener for dialog buttons, where the kind decides what type owner is cast to
 * and what action runs. Kind 0 opens BianjiYinhangkaAty from TiXianAty with flag "1". Kind 1
 * cancels a SelectionCallback. Kind 2 finishes the activity reached through the login chain. Kinds
 * 3 and 4 call onConfirm. Kind 5 reads owner as a string. Any other kind calls ArFilter.apply.
 * Every branch except kind 5 with a value other than "1" dismisses the dialog after acting.
 */
package com.belsavo.hezuoshang.view;

import android.app.Dialog;
import android.view.View;

import com.belsavo.hezuoshang.login.LoginDialogRunnable;
import com.belsavo.hezuoshang.login.RuzhuActionHandler;
import com.belsavo.hezuoshang.login.SplashAnimationListener;
import com.belsavo.hezuoshang.wode.AtyCallback;
import com.belsavo.hezuoshang.wode.BianjiYinhangkaAty;
import com.belsavo.hezuoshang.wode.ShezhiDialogListener;
import com.belsavo.hezuoshang.wode.TiXianAty;

import app.device.ArFilter;
import app.traffic.MultiTask;
import app.params.ParamStore;

public final class DialogButtonClickListener implements View.OnClickListener {

    /**
     * The owner must be the type this kind's branch casts to, or onClick throws
     * ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Dialog dialog;

    public DialogButtonClickListener(Object owner, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AtyCallback callback = (AtyCallback) owner;
                // The ParamStore carries flag "1" to the opened activity; the dialog is dismissed
                // only after the activity is requested.
                ParamStore paramStore = new ParamStore();
                paramStore.put("flag", "1");
                ((TiXianAty) callback.owner).openActivity(
                        com.belsavo.hezuoshang.wode.BianjiYinhangkaAty.class, paramStore);
                dialog.dismiss();
                return;
            }
            case 1: {
                ((SelectionCallback) owner).cancel();
                dialog.dismiss();
                return;
            }
            // Follows RuzhuActionHandler, then LoginDialogRunnable, then SplashAnimationListener
            // to reach the activity it finishes.
            case 2: {
                ((SplashAnimationListener) ((LoginDialogRunnable) ((RuzhuActionHandler) owner)
                        .target).target).activity.finish();
                dialog.dismiss();
                return;
            }
            case 3: {
                ShezhiDialogListener shezhiDialogListener = (ShezhiDialogListener) owner;
                shezhiDialogListener.onConfirm();
                dialog.dismiss();
                return;
            }
            case 4: {
                ((MultiTask) owner).onConfirm();
                dialog.dismiss();
                return;
            }
            case 5:
                // Only the string "1" dismisses the dialog; any other value leaves it open and
                // does nothing.
                if (((String) owner).equals("1")) {
                    dialog.dismiss();
                    return;
                }
                return;
            // Covers every kind outside 0 to 5.
            default:
                ((ArFilter) owner).apply();
                dialog.dismiss();
                return;
        }
    }


}
