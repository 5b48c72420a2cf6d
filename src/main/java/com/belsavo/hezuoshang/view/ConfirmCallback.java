/*
 * Callback for a confirm action; cancelling is optional and does nothing by default.
 */
package com.belsavo.hezuoshang.view;

public interface ConfirmCallback {

    void onConfirm();

    /** 用户取消；默认不做任何事。 */
    default void onCancel() {
    }
}
