/*
 * Handles GATT events for one BluetoothTransport. A connect starts service discovery. Discovery
 * must find one specific service with a write characteristic and a notification characteristic. It
 * then enables notifications, stores the GATT handle and write characteristic on the transport,
 * and calls connect. Any missing piece disconnects and calls notifyReady. Notified data is
 * appended to the transport's receive buffer under the transport's monitor, waking a blocked
 * reader.
 */
package app.printer;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import app.settings.PrintSettings;

import java.util.List;
import java.util.UUID;

public final class GattCallbackHandler extends BluetoothGattCallback {
    public final BluetoothTransport owner;

    public GattCallbackHandler(BluetoothTransport t) {
        owner = t;
    }

    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
		byte[] dat = characteristic.getValue();
		if (dat != null && dat.length > 0) {
			synchronized (owner) {
				// Appends rather than replaces: 5 unread bytes plus a 3-byte notification become
				// one 8-byte array, keeping arrival order.
				if (owner.receiveBuffer == null || owner.receiveBuffer.length == 0) {
					owner.receiveBuffer = dat;
				} else {
					byte rd$[] = new byte[owner.receiveBuffer.length + dat.length];  
			        System.arraycopy(owner.receiveBuffer, 0, rd$, 0, owner.receiveBuffer.length);  
			        System.arraycopy(dat, 0, rd$, owner.receiveBuffer.length, dat.length);
			        owner.receiveBuffer = rd$;
				}
				// Wakes a reader waiting in BluetoothTransport.readInto; this works only because
				// the append happens while holding the same monitor.
				owner.notify();
			}
		}
	}

    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        int logLevel = PrintSettings.level;
        synchronized (PrintSettings.class) { }
        super.onConnectionStateChange(gatt, status, newState);
        switch (newState) {
		case BluetoothProfile.STATE_CONNECTED:
			owner.servicesPending = false;
			// If discovery cannot even start, the link is closed and the transport is told through
			// notifyReady.
			if (!gatt.discoverServices()) {
				gatt.disconnect();
				gatt.close();
				owner.notifyReady();
			}
			break;
		case BluetoothProfile.STATE_DISCONNECTED:
			gatt.close();
			// During a pending connection attempt the disconnect is reported through notifyReady;
			// on a live link it tears down the transport instead.
			if (owner.servicesPending) {
				owner.notifyReady();
			} else if (owner.running) {
				owner.disconnect();
			}
			owner.servicesPending = false;
			break;
		default:
			// Any other state, such as connecting or disconnecting, is reported through
			// notifyReady.
			owner.notifyReady();
			break;
		}    
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        int logLevel = PrintSettings.level;
        synchronized (PrintSettings.class) { }
        final List<BluetoothGattService> services = gatt.getServices();
        // No services at all is handled like a missing service: disconnect and notifyReady.
        if (services != null && services.size() > 0) {
            final BluetoothGattService service = gatt.getService(UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455"));
            if (service == null) {
            	synchronized (PrintSettings.class) { }
                gatt.disconnect();
                owner.notifyReady();
            } else {
            	BluetoothGattCharacteristic writeCharacteristic = service.getCharacteristic(UUID.fromString("49535343-8841-43f4-a8d4-ecbe34729bb3"));
            	if (writeCharacteristic == null) {
            		synchronized (PrintSettings.class) { }
                    gatt.disconnect();
                    owner.notifyReady();
            	} else {
                	BluetoothGattCharacteristic characteristicNotification = service
                			.getCharacteristic(UUID.fromString("49535343-1e4D-4bd9-ba61-23c647249616"));
                	if (characteristicNotification == null) {
                		synchronized (PrintSettings.class) { }
                        gatt.disconnect();
                        owner.notifyReady();
                	} else {
                		// Notifications are enabled before the transport is marked connected, so
                		// data can arrive through onCharacteristicChanged as soon as connect()
                		// returns.
                		gatt.setCharacteristicNotification(characteristicNotification, true);
                        owner.gatt = gatt;
                        owner.writeCharacteristic = writeCharacteristic;
                        
                        owner.connect();
                	}
            	}
            }
        } else {
        	synchronized (PrintSettings.class) { }
            gatt.disconnect();
            owner.notifyReady();
        }
    }
}
