/*
 * Receives Android broadcasts in one of two modes, chosen by which constructor built it. Mode 0
 * serves a LogConfig owner. It passes found Bluetooth devices to the owner's search callback while
 * a scan runs and reports the end of discovery once per run. It also restarts or stops the search
 * when the adapter turns on or off. Mode 1 reacts to connectivity changes. It clears or refreshes
 * `CardValidator.cached` and posts a NetworkStateEvent: -1 for no connectivity, 0 for
 * disconnected, 1 for connected.
 */
package app.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import events.EventHub;
import app.device.NetworkStateEvent;
import app.device.ScanSettings;
import app.device.WifiScanContext;
import app.printer2.BluetoothPrinter;
import app.validation.CardValidator;
import app.settings.PrintSettings;
import app.trace.CoreLog;

public final class DeviceEventReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive: 0 for Bluetooth discovery events, 1 for network events.
     */
    public final int mode;
    public final Object owner;
    /**
     * Set when discovery starts, so that only a finish following a start is reported.
     */
    public boolean discovering;

    public DeviceEventReceiver(WifiScanContext scanner) {
        super();
        mode = 1;
        owner = scanner;
    }

    public DeviceEventReceiver(LogConfig manager) {
        super();
        mode = 0;
        owner = manager;
        discovering = false;
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        switch(mode) {
        case 0:
            String action = intent.getAction();

	        // When discovery finds a device
            int logLevel = PrintSettings.level;
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice d = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, (short) 0);
                d.getName();
                d.getAddress();
                synchronized (PrintSettings.class) {}

                DeviceSearchCallback cb = (DeviceSearchCallback) ((LogConfig)owner).callback;
                // Found devices are forwarded only while the owner reports an active scan and has
                // a callback.
                if (cb != null && ((LogConfig)owner).scanning) {
                    BluetoothPrinter printer = new BluetoothPrinter(d, rssi);
                    cb.onBluetoothDeviceFound(printer);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            	// Handled only once per discovery run
                if (discovering) {
                	// Cleared before the callbacks run, so a duplicate finish broadcast does
                	// nothing.
                	discovering = false;

	                DeviceSearchCallback cb = (DeviceSearchCallback) ((LogConfig)owner).callback;
	                if (cb != null) {
	                	cb.onSearchCompleted();
	                }
	                ((LogConfig)owner).stopSearch();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
            	discovering = true;
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                synchronized (PrintSettings.class) {}
                switch (state) {
                // Adapter turned off: completion is reported, then control falls out of the switch
                // to stopSearch.
                case BluetoothAdapter.STATE_OFF:
                	DeviceSearchCallback cb = (DeviceSearchCallback) ((LogConfig)owner).callback;
                    if (cb != null) {
                    	cb.onSearchCompleted();
                    }
                    break;
                // Adapter turned on: the search restarts with the owner's current callback, and
                // return skips stopSearch.
                case BluetoothAdapter.STATE_ON:
                    if (BluetoothAdapter.getDefaultAdapter() != null) {
                        ((LogConfig)owner).startSearch((DeviceSearchCallback) ((LogConfig)owner).callback);
                    }
                    return;
                default:
                    // Intermediate states such as turning on or off are ignored.
                    return;
                }
                ((LogConfig)owner).stopSearch();
            }
            break;
        case 1:
            if (intent != null) {
                try {
                    boolean connected = false;
                    // An explicit no-connectivity flag posts -1 without asking
                    // ConnectivityManager.
                    if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                        CardValidator.cached = null;
                        EventHub.getDefault().post(new NetworkStateEvent(-1));
                    } else {
                        final ConnectivityManager connectivityManager = (ConnectivityManager) ctx
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
                        if (connectivityManager != null) {
                            try {
                                final NetworkInfo mobNetInfoMob = connectivityManager
                                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                                final NetworkInfo mWifi = connectivityManager
                                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                                // Connected needs the Wi-Fi info to exist and either Wi-Fi or
                                // mobile to be connected; if Wi-Fi info is null, `connected` stays
                                // false even when mobile is up.
                                if (mWifi != null) {
                                    if (mWifi.isConnected() || (mobNetInfoMob != null && mobNetInfoMob.isConnected())) {
                                        connected = true;
                                    } else {
                                        connected = false;
                                    }
                                }
                            } catch (Exception e) {
                                connected = false;
                            }
                        }
                        // When connected, state 1 is posted and CardValidator is refreshed;
                        // otherwise the cached value is dropped and 0 is posted.
                        if (connected) {
                            EventHub.getDefault().post(new NetworkStateEvent(1));

                            CardValidator.refresh(ScanSettings.getInstance(), true);
                        } else {
                            CardValidator.cached = null;
                            EventHub.getDefault().post(new NetworkStateEvent(0));
                        }
                    }
                } catch (Exception e) {
                    // Any failure in this branch is only logged, and only when CoreLog is enabled.
                    if (CoreLog.enabled) {
                        CoreLog.debug("TxNetworkStateMonitor", "listenNetworkState: Exception", e);
                    }
                }
            }
            break;
        }
    }
}
