package com.belsavo.hezuoshang.view;

/**
 * Receives the text entered in a dialog as a string.
 */
public interface InputCallback {

    void onInput(String input);
}
