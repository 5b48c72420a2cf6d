/*
 * Routes system broadcasts to one of several owner objects, chosen by the integer type fixed at
 * construction. The broadcasts are Bluetooth discovery and link loss, USB permission and detach,
 * and network connectivity changes. Each branch casts owner to the class it expects, reads the
 * intent action and extras, and calls back into that owner. Depending on the branch, that call
 * updates the printer list, opens or disconnects a printer transport, or schedules delayed handler
 * messages once the network is back. The receiver keeps no state beyond type and owner; every
 * change lands in the owner's fields, so owner must be the class its type expects.
 */
package com.belsavo.hezuoshang.shouye.sub;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbDevice;
import android.util.Log;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.bean.PrinterWrapper;

import scanner.ScanStarter;

import app.printer.UsbAccessoryTransport;
import app.printer.UsbSerialTransport;
import app.printer.BluetoothTransport;

import app.printer2.BluetoothPrinter;

import core.ConnectivityListener;
import core.ConnectivityTaskManager;
import core.DataReflowManager;
import app.device.MiscUtils;
import app.device.NetworkStatus;
import core.PendingRequests;
import app.device.ReflowCallback;
import app.device.ReflowImpl;
import app.device.ProviderBase;

import network.NetworkMonitor;

import app.input.ComponentHolder;

import app.message.MessageSender;

import connectivity.ConnectivityMonitor;

import app.settings.PrintSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

// Receiver shared by several owners; the type selects how a broadcast is handled.
public final class ConnectionEventReceiver extends BroadcastReceiver {

    /**
     * Picks the branch in onReceive: 0 printer discovery, 1 scan change, 2 USB accessory, 3
     * Bluetooth link loss, 4 USB serial device, 5 connectivity task retry, 6 data reflow retry;
     * any other value treats owner as a ConnectivityMonitor.
     */
    public final int type;

    /**
     * The object the chosen branch reports to; its runtime class must match the cast in the branch
     * selected by type, otherwise the first broadcast throws ClassCastException.
     */
    public final Object owner;

    public ConnectionEventReceiver(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                {
                    // Bluetooth discovery for the printer list
                    String action = intent.getAction();
                    // Only FOUND, DISCOVERY_FINISHED and STATE_CHANGED are acted on; any other
                    // action falls through to the return.
                    boolean found = "android.bluetooth.device.action.FOUND".equals(action);
                    PrinterConnectActivity activity = (PrinterConnectActivity) this.owner;
                    if (found) {
                        BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                        // getExtras() is dereferenced directly, so a FOUND intent must carry
                        // extras; the RSSI travels with the device into the BluetoothPrinter row.
                        short rssi = intent.getExtras().getShort("android.bluetooth.device.extra.RSSI");
                        BluetoothPrinter printer = new BluetoothPrinter(device, rssi);
                        HashSet addresses = activity.foundAddresses;
                        // foundAddresses drops repeat FOUND broadcasts for an address already
                        // listed, so each device address produces exactly one row however often
                        // discovery reports it.
                        if (!addresses.contains(printer.device.getAddress())) {
                            BluetoothDevice printerDevice = printer.device;
                            addresses.add(printerDevice.getAddress());
                            PrinterWrapper wrapper = new PrinterWrapper();
                            // A row starts selected only when its address equals the Bluetooth
                            // address last saved under last_bt, which lets the previously used
                            // printer show as chosen.
                            if (((SharedPreferences) ComponentHolder.getInstance().target).getString("last_bt", "").equals(printerDevice.getAddress())) {
                                wrapper.setSelected(true);
                            } else {
                                wrapper.setSelected(false);
                            }
                            wrapper.setDevice(printer);
                            ArrayList list = activity.devices;
                            list.add(wrapper);
                            // The list is re-sorted after every insertion, so rows are always in
                            // ListOrder(1) order when notifyDataSetChanged redraws them.
                            Collections.sort(list, new androidx.viewpager.widget.ListOrder(1));
                            activity.adapter.notifyDataSetChanged();
                        }
                    } else if ("android.bluetooth.adapter.action.DISCOVERY_FINISHED".equals(action)) {
                        // When discovery ends, the title-bar spinner stops and the title switches
                        // to the completion string.
                        activity.setProgressBarIndeterminateVisibility(false);
                        activity.setTitle(R.string.complete);
                    } else if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(action)
                            && intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE) == 10) {
                        // Reached when the adapter reports state 10, BluetoothAdapter.STATE_OFF;
                        // the MIN_VALUE default keeps a missing extra from matching, so only a
                        // real switch-off closes the picker.
                        activity.finish();
                    }
                    return;
                }
            // Every broadcast is forwarded to the scanner's onChange without looking at the
            // intent.
            case 1:
                ((ScanStarter) this.owner).onChange();
                return;
            case 2:
                {
                    // USB accessory permission and detach
                    String action = intent.getAction();
                    // The permission result carries the accessory and a permission boolean; a
                    // missing boolean counts as denied.
                    if ("com.android.example.USB_PERMISSION".equals(action)) {
                        // Locking on this receiver keeps two permission results from setting the
                        // transport's accessory and opening it at the same time.
                        synchronized (this) {
                            UsbAccessory accessory = (UsbAccessory) intent.getParcelableExtra("accessory");
                            if (intent.getBooleanExtra("permission", false)) {
                                Objects.toString(accessory);
                                int syncValue = PrintSettings.level;
                                synchronized (PrintSettings.class) {}
                                UsbAccessoryTransport printer = (UsbAccessoryTransport) this.owner;
                                // The granted accessory is stored on the transport before open()
                                // is called; the detach branch below later compares against this
                                // same field.
                                printer.accessory = accessory;
                                try {
                                    // If open throws, the transport gets notifyReady instead, the
                                    // same call made when permission is denied, so both failure
                                    // paths end the same way.
                                    printer.open();
                                } catch (Exception e) {
                                    synchronized (PrintSettings.class) {}
                                    ((UsbAccessoryTransport) this.owner).notifyReady();
                                }
                            } else {
                                Objects.toString(accessory);
                                int syncValue = PrintSettings.level;
                                synchronized (PrintSettings.class) {}
                                ((UsbAccessoryTransport) this.owner).notifyReady();
                            }
                        }
                    } else if ("android.hardware.usb.action.USB_ACCESSORY_DETACHED".equals(action)) {
                        UsbAccessory accessory = (UsbAccessory) intent.getParcelableExtra("accessory");
                        // Disconnects only when the detached accessory is the one this transport
                        // holds and the transport is running; a null extra or another accessory is
                        // ignored.
                        if (accessory != null && accessory.equals(((UsbAccessoryTransport) this.owner).accessory) && ((UsbAccessoryTransport) this.owner).running) {
                            int syncValue = PrintSettings.level;
                            synchronized (PrintSettings.class) {}
                            ((UsbAccessoryTransport) this.owner).disconnect();
                        }
                    }
                    return;
                }
            case 3:
                {
                    String action = intent.getAction();
                    // Only link-level disconnects matter, and only when the device address equals
                    // the transport's address while it is running, so drops of other paired
                    // devices leave this connection alone.
                    if (action.equals("android.bluetooth.device.action.ACL_DISCONNECTED")) {
                        BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                        if (device != null && device.getAddress().equals(((BluetoothTransport) this.owner).address)
                                && ((BluetoothTransport) this.owner).running) {
                            ((BluetoothTransport) this.owner).disconnect();
                        }
                    }
                    return;
                }
            case 4:
                {
                    // USB device permission and detach
                    String action = intent.getAction();
                    int syncValue = PrintSettings.level;
                    synchronized (PrintSettings.class) {}
                    // Same permission flow as the accessory branch, but for a UsbDevice read under
                    // the device key and handed to a UsbSerialTransport.
                    if ("com.android.example.USB_PERMISSION".equals(action)) {
                        synchronized (this) {
                            UsbDevice device = (UsbDevice) intent.getParcelableExtra("device");
                            if (intent.getBooleanExtra("permission", false)) {
                                synchronized (PrintSettings.class) {}
                                UsbSerialTransport printer = (UsbSerialTransport) this.owner;
                                printer.device = device;
                                try {
                                    // An open failure falls back to notifyReady, matching the
                                    // denied path.
                                    printer.open();
                                } catch (Exception e) {
                                    synchronized (PrintSettings.class) {}
                                    ((UsbSerialTransport) this.owner).notifyReady();
                                }
                            } else {
                                synchronized (PrintSettings.class) {}
                                ((UsbSerialTransport) this.owner).notifyReady();
                            }
                        }
                    } else if ("android.hardware.usb.action.USB_DEVICE_DETACHED".equals(action)) {
                        UsbDevice device = (UsbDevice) intent.getParcelableExtra("device");
                        // Disconnects only for the same device the transport holds, and only while
                        // it is running.
                        if (device != null && device.equals(((UsbSerialTransport) this.owner).device) && ((UsbSerialTransport) this.owner).running) {
                            synchronized (PrintSettings.class) {}
                            ((UsbSerialTransport) this.owner).disconnect();
                        }
                    }
                    return;
                }
            case 5:
                // A null intent or any other action is ignored.
                if (intent != null && "android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                    // Any Throwable in this branch is swallowed, so a failure here never escapes
                    // onReceive.
                    try {
                        // noConnectivity defaults to false, so an intent without that extra is
                        // treated as the network being available.
                        boolean noConnectivity = intent.getBooleanExtra("noConnectivity", false);
                        if (MiscUtils.isLogEnabled()) {
                            MiscUtils.logDebug("DC_Pro", "intent:" + intent + ",");
                        }
                        if (!noConnectivity) {
                            // Once connectivity is back, message 107 goes to the manager's handler
                            // after 15000 ms (15 s).
                            MessageSender.sendDelayed(((ConnectivityTaskManager) this.owner).handler, 107, 15000L);
                            ProviderBase taskHandler = ((ConnectivityTaskManager) this.owner).taskHandler;
                            // taskHandler may be null; then only the 107 message is sent,
                            // otherwise 1004 is also queued with the same 15 s delay.
                            if (taskHandler != null) {
                                taskHandler.sendDelayed(1004, 15000L);
                            }
                        }
                    } catch (Throwable e) {
                        // ignored
                    }
                }
                return;
            case 6:
                {
                    DataReflowManager manager = (DataReflowManager) this.owner;
                    if (intent != null && "android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                        Throwable error;
                        // The labeled block lets both the status lookup and the dispatch loop hand
                        // their Throwable to the single logError call after it; a normal pass
                        // returns before reaching that call.
                        checkNetwork: {
                            NetworkStatus networkType;
                            try {
                                networkType = NetworkMonitor.getNetworkStatus();
                            } catch (Throwable t) {
                                error = t;
                                break checkNetwork;
                            }
                            NetworkStatus none = NetworkStatus.NETWORK_NONE;
                            // With no network there is nothing to retry, so the branch returns
                            // without logging.
                            if (networkType == none) {
                                return;
                            }
                            try {
                                if (MiscUtils.isLogEnabled()) {
                                    MiscUtils.logDebug("DataReflowMgr", "onNetworkConnectChanged:" + networkType);
                                }
                                // Every registered reflow with a non-null callback gets message
                                // 1006 after 15000 ms; callbacks are cast to ReflowImpl, so each
                                // must be one.
                                for (String key : (Set<String>) manager.reflows.keySet()) {
                                    ReflowCallback callback = (ReflowCallback) manager.reflows.get(key);
                                    if (callback != null) {
                                        ProviderBase handler = (ReflowImpl) callback;
                                        if (networkType == none) {
                                            continue;
                                        }
                                        handler.sendDelayed(1006, 15000L);
                                    }
                                }
                                return;
                            } catch (Throwable t) {
                                error = t;
                            }
                        }
                        if (MiscUtils.isLogEnabled()) {
                            MiscUtils.logError("DataReflowMgr", "mNetworkMonitorReceiver onReceive error.", error);
                        }
                    }
                    return;
                }
            default:
                {
                    ConnectivityMonitor monitor = (ConnectivityMonitor) this.owner;
                    // Connectivity is recomputed on every broadcast but acted on only when it
                    // differs from the stored value, so repeated broadcasts with an unchanged
                    // state do nothing.
                    boolean wasConnected = monitor.connected;
                    monitor.connected = ConnectivityMonitor.isConnected(context);
                    if (wasConnected != ((ConnectivityMonitor) this.owner).connected) {
                        // Level 3 is Log.DEBUG.
                        if (Log.isLoggable("ConnectivityMonitor", 3)) {
                            Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + ((ConnectivityMonitor) this.owner).connected);
                        }
                        ConnectivityMonitor current = (ConnectivityMonitor) this.owner;
                        ConnectivityListener listener = current.listener;
                        // Only the change to connected restarts pending requests; going offline
                        // just records the new state.
                        if (current.connected) {
                            com.bumptech.glide.RequestManager lock = (com.bumptech.glide.RequestManager) listener.owner;
                            // Restarting holds the monitor of the listener's RequestManager owner,
                            // so it cannot interleave with other code synchronized on that same
                            // object.
                            synchronized (lock) {
                                ((PendingRequests) listener.tracker).restart();
                            }
                        }
                    }
                    return;
                }
        }
    }
}
