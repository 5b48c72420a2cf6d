/*
 * Receives a chosen option as a name and value pair, or a cancel.
 */
package com.belsavo.hezuoshang.view;

public interface SelectionCallback {

    void onSelected(String name, String value);

    void cancel();
}
