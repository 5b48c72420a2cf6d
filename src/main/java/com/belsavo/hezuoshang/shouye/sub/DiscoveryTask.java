/*
 * Restarts a Bluetooth scan in two steps across threads. Mode 0 runs on a background thread: it
 * cancels any scan, posts a mode-1 copy of itself to the UI thread to empty the shared lists,
 * waits one second, then starts discovery.
 */
package com.belsavo.hezuoshang.shouye.sub;

import android.Manifest;
import android.content.pm.PackageManager;

import app.content.PermissionChecker;

// Mode 0 restarts discovery off the UI thread; any other mode clears the list on the UI thread
public final class DiscoveryTask implements Runnable {
    public final PrinterConnectActivity activity;
    public final int mode;

    public DiscoveryTask(PrinterConnectActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode){
            case 0:
                // Without BLUETOOTH_SCAN granted the task returns at once, leaving the scan and
                // the list untouched.
                if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED)
                    return;
                activity.bluetoothAdapter.cancelDiscovery(); // Make sure not already discovering
                activity.runOnUiThread(new DiscoveryTask(activity,1));
                try {
                    // This blocking pause is why mode 0 runs on its own Thread; the posted clear
                    // usually runs during it.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                activity.bluetoothAdapter.startDiscovery();
                break;
            default:
                activity.foundAddresses.clear();
                activity.devices.clear();
                activity.adapter.notifyDataSetChanged();
                break;
        }
    }
}
