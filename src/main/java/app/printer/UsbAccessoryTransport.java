/*
 * Opens a USB accessory printer as file streams. open registers a receiver (code 2) for the
 * permission result and for accessory detach. It then finds the same accessory in the system list.
 * With permission, it opens a file descriptor, wraps it in `input` and `output`, sends an initial
 * command, and calls connect. Without permission, it asks the user through a broadcast
 * PendingIntent instead. Each failure path calls notifyReady, and disconnect closes the
 * descriptor, unregisters the receiver, and then runs the base teardown.
 */
package app.printer;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import app.input.ComponentHolder;
import com.belsavo.hezuoshang.shouye.sub.ConnectionEventReceiver;
import app.settings.PrintSettings;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class UsbAccessoryTransport extends PrinterConnection {
    public UsbAccessory accessory;
    public ParcelFileDescriptor descriptor;
    public final ConnectionEventReceiver permissionReceiver;

    public UsbAccessoryTransport(Context context, UsbAccessory u, ComponentHolder componentHolder) {
        super(context, componentHolder);
        permissionReceiver = new ConnectionEventReceiver(2, this);
        accessory = u;
    }

    @Override
    public final void open() {
        int logLevel = PrintSettings.level;
        // Without an accessory there is nothing to open; notifyReady reports the outcome.
        if (accessory == null) {
            synchronized (PrintSettings.class) {}
            notifyReady();
            return;
        }
        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
        filter.addAction("android.hardware.usb.action.USB_ACCESSORY_DETACHED");
        context.registerReceiver(permissionReceiver, filter);
        final UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        final UsbAccessory[] accessories = manager.getAccessoryList();
        boolean found = false;
        // Uses the system's own instance of a matching accessory; a null list is treated as empty.
        for (final UsbAccessory acc : accessories != null ? accessories : new UsbAccessory[0]) {
            if (acc.equals(accessory)) {
                accessory = acc;
                found = true;
                break;
            }
        }
        if (!found) {
            synchronized (PrintSettings.class) {}
            notifyReady();
            return;
        }
        if (manager.hasPermission(accessory)) {
            try {
                descriptor = manager.openAccessory(accessory);;
            } catch (Exception e1) {
                synchronized (PrintSettings.class) {}
            }
            if (descriptor != null) {
                FileDescriptor fd = descriptor.getFileDescriptor();
                input = new FileInputStream(fd);
                output = new FileOutputStream(fd);
                if (input != null) {
                	// Initial command sent once the accessory streams are open
                	final byte[] cmd = {0x30, 0x09, 0x03, 0x00, 0x00};
            		// Clears bits 2, 3 and 6 of the third byte; 0x03 has only bits 0 and 1 set, so
            		// it stays 0x03.
            		cmd[2] = (byte)(cmd[2] & ~(1 << 2));
            		cmd[2] = (byte)(cmd[2] & ~(1 << 3));
        			cmd[2] = (byte)(cmd[2] & ~(1 << 6));
                	try {
						write(cmd);
					} catch (IOException e) {
			            synchronized (PrintSettings.class) {}
					}

                    // connect is reached even if the initial write failed, since that IOException
                    // is swallowed.
                    connect();
                } else {
                    synchronized (PrintSettings.class) {}
                    disconnect();
                }
            } else {
                synchronized (PrintSettings.class) {}
                notifyReady();
            }
        } else {
            // FLAG_MUTABLE exists only from Android S, so older versions pass 0.
            int flag = PendingIntent.FLAG_MUTABLE;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            	flag = 0;
            }
            final PendingIntent mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(
                    "com.android.example.USB_PERMISSION"), flag);
            // Permission is asynchronous; the result arrives as the USB_PERMISSION broadcast
            // registered above.
            manager.requestPermission(accessory, mPermissionIntent);
        }
    }

    @Override
    public final void disconnect() {
        try {
            if (descriptor != null) descriptor.close();
            descriptor = null;
            context.unregisterReceiver(permissionReceiver);
        } catch (IllegalArgumentException | IOException e) {
            synchronized (PrintSettings.class) { }
        }
        // The base teardown runs after the descriptor is closed, even when closing or
        // unregistering threw.
        super.disconnect();
    }
}
