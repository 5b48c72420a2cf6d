/*
 * Handles the confirm button of a dialog by closing it and sending the user to the system location
 * settings for PrinterConnectActivity. The activity is reached through an ActivityHolder.
 */
package com.belsavo.hezuoshang.shouye.sub;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * OK button of the "turn on GPS" prompt of PrinterConnectActivity. It opens the system location
 * settings with request code 3; coming back from there runs initBluetooth again.
 */
public final class OpenGpsListener implements DialogInterface.OnClickListener {
    public final ActivityHolder holder;

    public OpenGpsListener(ActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing first means the dialog is gone whether or not the settings screen opens.
        dialog.dismiss();
        // The activity is read from the holder on each click, so the holder's current activity is
        // the one used.
        PrinterConnectActivity activity = holder.activity;
        try {
            // The activity's result handling must match request code 3 when the user returns.
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 3);
        } catch (ActivityNotFoundException e) {
            // No location settings screen: discover anyway, the list may stay empty.
            activity.bluetoothAdapter.startDiscovery();
        }
    }
}
