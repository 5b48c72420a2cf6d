/*
 * Runs on a background thread and sets a BluetoothTransport's fields directly. open fills socket,
 * input and output or hands off to GATT, and closeGatt tears the link down and clears gatt. kind
 * picks the step: 0 for open, anything else for closeGatt.
 */
package app.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.IntentFilter;

/**
 * Background steps of a Bluetooth transport. kind 0 opens it: a BLE-only printer through GATT
 * (GattCallbackHandler finishes the connection), any other printer through a classic RFCOMM
 * socket whose streams then carry the data. kind 1 closes the GATT link after a disconnect.
 * A failed open releases the waiting caller with notifyReady().
 */
public final class BackPressListener implements Runnable {
    public final BluetoothTransport transport;
    public final int kind;

    public BackPressListener(BluetoothTransport transport, int kind) {
        this.transport = transport;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            open();
        } else {
            closeGatt();
        }
    }

    private void open() {
        BluetoothTransport t = transport;
        BluetoothSocket socket = null;
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null || !adapter.isEnabled()) {
                t.notifyReady();
                return;
            }
            // The ACL-disconnect receiver is registered before any link is made, so a drop during
            // or after connecting reaches the transport.
            t.context.registerReceiver(t.receiver, new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED));
            // A malformed address makes getRemoteDevice throw IllegalArgumentException, which the
            // catch below turns into notifyReady.
            BluetoothDevice device = adapter.getRemoteDevice(t.address);
            // Only LE-only devices take the GATT path; classic and dual-mode devices use RFCOMM.
            if (device.getType() == BluetoothDevice.DEVICE_TYPE_LE) {
                // GattCallbackHandler discovers the services and calls connect() or notifyReady().
                t.servicesPending = true;
                device.connectGatt(t.context, false, t.gattCallback);
                return;
            }
            // Discovery is cancelled first because a running scan slows down RFCOMM connects.
            adapter.cancelDiscovery();
            socket = device.createRfcommSocketToServiceRecord(BluetoothTransport.SPP_UUID);
            socket.connect();
            t.socket = socket;
            t.input = socket.getInputStream();
            t.output = socket.getOutputStream();
            t.connect();
        } catch (Exception e) {
            // On any failure the half-made socket is closed and cleared before the waiting caller
            // is released.
            if (socket != null) {
                try {
                    socket.close();
                } catch (Exception ignored) {
                }
            }
            t.socket = null;
            t.notifyReady();
        }
    }

    private void closeGatt() {
        android.bluetooth.BluetoothGatt gatt = transport.gatt;
        if (gatt == null) {
            return;
        }
        try {
            // disconnect then close releases the GATT client; a SecurityException from missing
            // permissions is ignored, and gatt is cleared either way.
            gatt.disconnect();
            gatt.close();
        } catch (SecurityException ignored) {
        }
        transport.gatt = null;
    }
}
