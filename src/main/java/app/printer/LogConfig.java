/*
 * Collects printers from Bluetooth (the bonded list plus discovery broadcasts) and from a UDP
 * probe run on a pool thread. Each find is relayed to the current callback on the main thread
 * through SignalStats.post. scanning and callback are checked at post time, so stopSearch stops
 * new reports but not runnables already posted. Every start first calls stopSearch, so each
 * instance has at most one receiver and one callback active.
 */
package app.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.prideza.sdk2.ui.PrinterConnectActivity;

import java.util.Set;

import app.anim.RunnableTask;
import app.compat.TaskRunnable;
import app.printer2.AccessoryPrinter;
import app.printer2.BluetoothPrinter;
import app.printer2.GenericPrinter;
import app.printer2.NetPrinter;
import app.printer2.UsbPrinter;
import app.settings.SignalStats;

/**
 * Runs one printer search: paired and discoverable Bluetooth printers plus network printers that
 * answer the UDP probe. Results reach callback on the main thread while scanning is set; the
 * search ends when Bluetooth discovery finishes or stopSearch is called.
 */
public final class LogConfig implements DeviceSearchCallback {
    /** The screen told about found printers. */
    public DeviceSearchCallback callback;
    /**
     * Volatile because the found callbacks read it from the probe's pool thread.
     */
    public volatile boolean scanning;
    public Context context;
    public BroadcastReceiver receiver;

    public LogConfig() {
    }

    /**
     * Starts a search that reports to cb. Must be given a Context-backed callback (the connect
     * screen) for the Bluetooth part; other callbacks get the network part only.
     */
    public void startSearch(DeviceSearchCallback cb) {
        // Stopping first unregisters any earlier receiver, so a restart never registers a second
        // one.
        stopSearch();
        this.callback = cb;
        this.scanning = true;
        if (cb instanceof Context) {
            // The receiver is registered on the application context, and stopSearch unregisters it
            // from the same context.
            context = ((Context) cb).getApplicationContext();
            startBluetooth();
        }
        // The UDP probe runs on a pool thread and reports back through this object.
        SignalStats.execute(new RunnableTask(15, this));
    }

    /**
     * Starts a search of the kinds in types (bit 1 Bluetooth, bit 2 network printers) that reports
     * to cb, e.g. 1 for the Bluetooth connect screen.
     */
    public void startSearch(int types, DeviceSearchCallback cb) {
        stopSearch();
        this.callback = cb;
        this.scanning = true;
        // Examples: types 3 searches both; types 2 searches only the network; types 1 with a
        // non-Context callback starts nothing, while scanning stays true.
        if ((types & 1) != 0 && cb instanceof Context) {
            context = ((Context) cb).getApplicationContext();
            startBluetooth();
        }
        if ((types & 2) != 0) {
            SignalStats.execute(new RunnableTask(15, this));
        }
    }

    public void startBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Without an adapter, or with Bluetooth off, nothing is registered and receiver stays
        // null.
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        try {
            Set<BluetoothDevice> bonded = adapter.getBondedDevices();
            if (bonded != null) {
                for (BluetoothDevice device : bonded) {
                    // Bonded devices are reported before discovery starts, each wrapped with 0 as
                    // the second argument.
                    onBluetoothDeviceFound(new BluetoothPrinter(device, 0));
                }
            }
            receiver = new DeviceEventReceiver(this);
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            context.registerReceiver(receiver, filter);
            // If startDiscovery throws SecurityException after registration, receiver is still
            // set, so stopSearch unregisters it.
            adapter.startDiscovery();
        } catch (SecurityException e) {
            // Without the Bluetooth permissions only the network search runs.
        }
    }

    public void stopSearch() {
        // Cleared first, so finds that arrive during teardown are no longer posted.
        scanning = false;
        if (receiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered; that case is ignored.
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
            receiver = null;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            try {
                if (adapter.isDiscovering()) {
                    adapter.cancelDiscovery();
                }
            } catch (SecurityException ignored) {
            }
        }
    }

    @Override
    public void onSerialDeviceFound(final UsbPrinter u) {
        // The callback is read once, so the check and the posted runnable use the same object even
        // if startSearch swaps it in the meantime.
        final DeviceSearchCallback cb = callback;
        if (scanning && cb != null) {
            // The connect screen gets a TaskRunnable whose kind names the printer type (11
            // accessory, 12 serial, 13 network, 14 Wi-Fi, 15 Bluetooth) and carries a
            // PrinterDiscovery around it; other callbacks get a plain runnable that calls the same
            // method.
            SignalStats.post(cb instanceof PrinterConnectActivity ? new TaskRunnable(12, u, new PrinterDiscovery(cb)) : new Runnable() {
                @Override
                public void run() {
                    cb.onSerialDeviceFound(u);
                }
            });
        }
    }

    @Override
    public void onNetworkDeviceFound(final NetPrinter a) {
        final DeviceSearchCallback cb = callback;
        if (scanning && cb != null) {
            SignalStats.post(cb instanceof PrinterConnectActivity ? new TaskRunnable(13, a, new PrinterDiscovery(cb)) : new Runnable() {
                @Override
                public void run() {
                    cb.onNetworkDeviceFound(a);
                }
            });
        }
    }

    @Override
    public void onWifiDeviceFound(final GenericPrinter g) {
        final DeviceSearchCallback cb = callback;
        if (scanning && cb != null) {
            SignalStats.post(cb instanceof PrinterConnectActivity ? new TaskRunnable(14, g, new PrinterDiscovery(cb)) : new Runnable() {
                @Override
                public void run() {
                    cb.onWifiDeviceFound(g);
                }
            });
        }
    }

    @Override
    public void onUsbDeviceFound(final AccessoryPrinter n) {
        final DeviceSearchCallback cb = callback;
        if (scanning && cb != null) {
            SignalStats.post(cb instanceof PrinterConnectActivity ? new TaskRunnable(11, n, new PrinterDiscovery(cb)) : new Runnable() {
                @Override
                public void run() {
                    cb.onUsbDeviceFound(n);
                }
            });
        }
    }

    @Override
    public void onBluetoothDeviceFound(final BluetoothPrinter b) {
        final DeviceSearchCallback cb = callback;
        if (scanning && cb != null) {
            SignalStats.post(cb instanceof PrinterConnectActivity ? new TaskRunnable(15, b, new PrinterDiscovery(cb)) : new Runnable() {
                @Override
                public void run() {
                    cb.onBluetoothDeviceFound(b);
                }
            });
        }
    }

    @Override
    public void onSearchCompleted() {
        final DeviceSearchCallback cb = callback;
        if (scanning && cb != null) {
            // Completion always uses a plain runnable, whatever the callback type.
            SignalStats.post(new Runnable() {
                @Override
                public void run() {
                    cb.onSearchCompleted();
                }
            });
        }
    }

    /** Whether the USB device offers a printer interface (USB class 7). */
    public static boolean isPrinterDevice(android.hardware.usb.UsbDevice device) {
        if (device == null) {
            return false;
        }
        // Composite devices report device class 0 and name their function per interface, hence the
        // interface loop below.
        if (device.getDeviceClass() == android.hardware.usb.UsbConstants.USB_CLASS_PRINTER) {
            return true;
        }
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (device.getInterface(i).getInterfaceClass() == android.hardware.usb.UsbConstants.USB_CLASS_PRINTER) {
                return true;
            }
        }
        return false;
    }
    /** Size limit (bytes) of the watchdog log folder; the oldest file goes once it is reached. */
    public static long maxTotalSize = 200L * 1024 * 1024;
    /** The watchdog log folder (a File). */
    public Object logDir;
    /** The HandlerThread the watchdog log is written on; writes stop once it has ended. */
    public Object handlerThread;
}
