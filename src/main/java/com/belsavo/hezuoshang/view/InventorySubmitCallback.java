/*
 * Receives the inventory fields collected by the confirm dialog for submission.
 */
package com.belsavo.hezuoshang.view;

import java.util.HashMap;

public interface InventorySubmitCallback {

    void submit(HashMap params);
}
