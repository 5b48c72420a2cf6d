/*
 * Carries the connect activity as the permission helper's callback, cast back later.
 */
package com.belsavo.hezuoshang.shouye.sub;

public final class ActivityHolder {
    public final PrinterConnectActivity activity;

    public ActivityHolder(PrinterConnectActivity activity) {
        this.activity = activity;
    }
}
