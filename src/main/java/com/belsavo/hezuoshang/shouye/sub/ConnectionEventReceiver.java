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

import printer.UsbAccessoryPrinter;
import printer.UsbDevicePrinter;
import printer.BluetoothPrinterConn;

import app.printer2.BluetoothPrinter;

import core.ConnectivityListener;
import core.ConnectivityTaskManager;
import core.DataReflowManager;
import core.DebugLog;
import core.LogUtil;
import core.NetworkType;
import core.PendingRequests;
import core.ReflowCallback;
import app.device.ReflowImpl;
import core.TaskHandler;

import network.NetworkMonitor;

import app.input.ComponentHolder;

import message.MessageSender;

import connectivity.ConnectivityMonitor;

import sync.SyncHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

// Receiver shared by several owners; the type selects how a broadcast is handled.
public final class ConnectionEventReceiver extends BroadcastReceiver {

    public final int type;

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
                    boolean found = "android.bluetooth.device.action.FOUND".equals(action);
                    PrinterConnectActivity activity = (PrinterConnectActivity) this.owner;
                    if (found) {
                        BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                        short rssi = intent.getExtras().getShort("android.bluetooth.device.extra.RSSI");
                        BluetoothPrinter printer = new BluetoothPrinter(device, rssi);
                        HashSet addresses = activity.foundAddresses;
                        if (!addresses.contains(printer.device.getAddress())) {
                            BluetoothDevice printerDevice = printer.device;
                            addresses.add(printerDevice.getAddress());
                            PrinterWrapper wrapper = new PrinterWrapper();
                            if (((SharedPreferences) ComponentHolder.getInstance().prefs).getString("last_bt", "").equals(printerDevice.getAddress())) {
                                wrapper.setSelected(true);
                            } else {
                                wrapper.setSelected(false);
                            }
                            wrapper.setDevice(printer);
                            ArrayList list = activity.printerList;
                            list.add(wrapper);
                            Collections.sort(list, new androidx.viewpager.widget.c_2(1));
                            activity.printerAdapter.notifyDataSetChanged();
                        }
                    } else if ("android.bluetooth.adapter.action.DISCOVERY_FINISHED".equals(action)) {
                        activity.setProgressBarIndeterminateVisibility(false);
                        activity.setTitle(R.string.complete);
                    } else if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(action)
                            && intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE) == 10) {
                        activity.finish();
                    }
                    return;
                }
            case 1:
                ((ScanStarter) this.owner).onChange();
                return;
            case 2:
                {
                    // USB accessory permission and detach
                    String action = intent.getAction();
                    if ("com.android.example.USB_PERMISSION".equals(action)) {
                        synchronized (this) {
                            UsbAccessory accessory = (UsbAccessory) intent.getParcelableExtra("accessory");
                            if (intent.getBooleanExtra("permission", false)) {
                                Objects.toString(accessory);
                                int syncValue = SyncHolder.value;
                                synchronized (SyncHolder.class) {}
                                UsbAccessoryPrinter printer = (UsbAccessoryPrinter) this.owner;
                                printer.accessory = accessory;
                                try {
                                    printer.open();
                                } catch (Exception e) {
                                    synchronized (SyncHolder.class) {}
                                    ((UsbAccessoryPrinter) this.owner).handleConnectFailure();
                                }
                            } else {
                                Objects.toString(accessory);
                                int syncValue = SyncHolder.value;
                                synchronized (SyncHolder.class) {}
                                ((UsbAccessoryPrinter) this.owner).handleConnectFailure();
                            }
                        }
                    } else if ("android.hardware.usb.action.USB_ACCESSORY_DETACHED".equals(action)) {
                        UsbAccessory accessory = (UsbAccessory) intent.getParcelableExtra("accessory");
                        if (accessory != null && accessory.equals(((UsbAccessoryPrinter) this.owner).accessory) && ((UsbAccessoryPrinter) this.owner).connected) {
                            int syncValue = SyncHolder.value;
                            synchronized (SyncHolder.class) {}
                            ((UsbAccessoryPrinter) this.owner).close();
                        }
                    }
                    return;
                }
            case 3:
                {
                    String action = intent.getAction();
                    if (action.equals("android.bluetooth.device.action.ACL_DISCONNECTED")) {
                        BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                        if (device != null && device.getAddress().equals(((BluetoothPrinterConn) this.owner).address)
                                && ((BluetoothPrinterConn) this.owner).connected) {
                            ((BluetoothPrinterConn) this.owner).close();
                        }
                    }
                    return;
                }
            case 4:
                {
                    // USB device permission and detach
                    String action = intent.getAction();
                    int syncValue = SyncHolder.value;
                    synchronized (SyncHolder.class) {}
                    if ("com.android.example.USB_PERMISSION".equals(action)) {
                        synchronized (this) {
                            UsbDevice device = (UsbDevice) intent.getParcelableExtra("device");
                            if (intent.getBooleanExtra("permission", false)) {
                                synchronized (SyncHolder.class) {}
                                UsbDevicePrinter printer = (UsbDevicePrinter) this.owner;
                                printer.device = device;
                                try {
                                    printer.open();
                                } catch (Exception e) {
                                    synchronized (SyncHolder.class) {}
                                    ((UsbDevicePrinter) this.owner).handleConnectFailure();
                                }
                            } else {
                                synchronized (SyncHolder.class) {}
                                ((UsbDevicePrinter) this.owner).handleConnectFailure();
                            }
                        }
                    } else if ("android.hardware.usb.action.USB_DEVICE_DETACHED".equals(action)) {
                        UsbDevice device = (UsbDevice) intent.getParcelableExtra("device");
                        if (device != null && device.equals(((UsbDevicePrinter) this.owner).device) && ((UsbDevicePrinter) this.owner).connected) {
                            synchronized (SyncHolder.class) {}
                            ((UsbDevicePrinter) this.owner).close();
                        }
                    }
                    return;
                }
            case 5:
                if (intent != null && "android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                    try {
                        boolean noConnectivity = intent.getBooleanExtra("noConnectivity", false);
                        if (DebugLog.isEnabled()) {
                            DebugLog.debug("DC_Pro", "intent:" + intent + ",");
                        }
                        if (!noConnectivity) {
                            MessageSender.sendDelayed(((ConnectivityTaskManager) this.owner).handler, 107, 15000L);
                            TaskHandler taskHandler = ((ConnectivityTaskManager) this.owner).taskHandler;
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
                        checkNetwork: {
                            NetworkType networkType;
                            try {
                                networkType = NetworkMonitor.getNetworkType();
                            } catch (Throwable t) {
                                error = t;
                                break checkNetwork;
                            }
                            NetworkType none = NetworkType.NETWORK_NONE;
                            if (networkType == none) {
                                return;
                            }
                            try {
                                if (DebugLog.isEnabled()) {
                                    LogUtil.debug("DataReflowMgr", "onNetworkConnectChanged:" + networkType);
                                }
                                for (String key : (Set<String>) manager.reflows.keySet()) {
                                    ReflowCallback callback = (ReflowCallback) manager.reflows.get(key);
                                    if (callback != null) {
                                        TaskHandler handler = (ReflowImpl) callback;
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
                        if (DebugLog.isEnabled()) {
                            LogUtil.error("DataReflowMgr", "mNetworkMonitorReceiver onReceive error.", error);
                        }
                    }
                    return;
                }
            default:
                {
                    ConnectivityMonitor monitor = (ConnectivityMonitor) this.owner;
                    boolean wasConnected = monitor.connected;
                    monitor.connected = ConnectivityMonitor.isConnected(context);
                    if (wasConnected != ((ConnectivityMonitor) this.owner).connected) {
                        if (Log.isLoggable("ConnectivityMonitor", 3)) {
                            Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + ((ConnectivityMonitor) this.owner).connected);
                        }
                        ConnectivityMonitor current = (ConnectivityMonitor) this.owner;
                        ConnectivityListener listener = current.listener;
                        if (current.connected) {
                            com.bumptech.glide.j_2 lock = (com.bumptech.glide.j_2) listener.owner;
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
