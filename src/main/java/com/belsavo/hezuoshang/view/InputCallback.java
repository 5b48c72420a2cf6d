/*
 * Receives text entered in an input dialog; cancelling does nothing by default.
 */
package com.belsavo.hezuoshang.view;

public interface InputCallback {

    void onInput(String input);

    /** 用户取消；默认不做任何事。 */
    default void onCancel() {
    }
}
