package app.printer;

import app.printer2.AccessoryPrinter;
import app.printer2.BluetoothPrinter;
import app.printer2.GenericPrinter;
import app.printer2.NetPrinter;
import app.printer2.UsbPrinter;

/**
 * Listener for printer discovery. onDiscoveryFinished is called both at the end of a Bluetooth
 * scan and when the adapter turns off.
 */
public interface DeviceSearchCallback {

	void onDataReceived(UsbPrinter u);
	void onStatusChanged(AccessoryPrinter a);
	void onPrinterAdded(GenericPrinter g);
	void onConnectionChanged(NetPrinter n);
	void onDeviceFound(BluetoothPrinter b);

	void onDiscoveryFinished();
}
