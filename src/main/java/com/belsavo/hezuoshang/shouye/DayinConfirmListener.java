/*
 * Dialog button handler for DayinAty. It first sets the screen's confirmed flag, then checks the
 * shared connector and disconnects its printer only if it reports a connection. The flag is set
 * even when nothing is connected.
 */
package com.belsavo.hezuoshang.shouye;

import android.content.DialogInterface;

import app.printer.DeviceConnector;

public final class DayinConfirmListener implements DialogInterface.OnClickListener {
    public final DayinAty activity;

    public DayinConfirmListener(DayinAty hostClass) {
        this.activity = hostClass;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.confirmed = true;
        DeviceConnector connector = activity.connector;
        if (connector.isConnected()) {
            connector.printer.disconnect();
        }
    }
}
