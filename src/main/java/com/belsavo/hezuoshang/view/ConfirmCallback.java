package com.belsavo.hezuoshang.view;

/**
 * Single-method callback for a confirm action.
 */
public interface ConfirmCallback {

    void onConfirm();
}
