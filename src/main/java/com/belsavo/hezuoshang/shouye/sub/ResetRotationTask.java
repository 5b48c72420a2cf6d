/*
 * End action for the refresh spin: sets the icon's rotation back to 0 so repeated spins start
 * fresh.
 */
package com.belsavo.hezuoshang.shouye.sub;

public final class ResetRotationTask implements Runnable {
    public final PrinterConnectActivity activity;

    public ResetRotationTask(PrinterConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.ivRefresh.setRotation(0);
    }
}
