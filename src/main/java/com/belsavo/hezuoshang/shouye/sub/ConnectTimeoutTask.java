/*
 * Timer task armed for ten seconds after a printer row is tapped.
 */
package com.belsavo.hezuoshang.shouye.sub;

import androidx.emoji2.text.DetachedTask;

import java.util.TimerTask;

public final class ConnectTimeoutTask extends TimerTask {
    public final PrinterConnectActivity outer;

    public ConnectTimeoutTask(PrinterConnectActivity outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void run() {
        // Timer threads must not touch views, so the DetachedTask is posted to the UI thread.
        outer.runOnUiThread(new DetachedTask(1));
    }
}
