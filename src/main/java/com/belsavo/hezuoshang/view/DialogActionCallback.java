/*
 * Callback for a dialog's confirm and cancel buttons; both must be implemented.
 */
package com.belsavo.hezuoshang.view;

public interface DialogActionCallback {
    void onConfirm();

    void cancel();
}
