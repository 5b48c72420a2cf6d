package app.printer;

import app.printer2.AccessoryPrinter;
import app.printer2.BluetoothPrinter;
import app.printer2.GenericPrinter;
import app.printer2.NetPrinter;
import app.printer2.UsbPrinter;

/**
 * Listener for printer discovery. onSearchCompleted is called both at the end of a Bluetooth
 * scan and when the adapter turns off.
 */
public interface DeviceSearchCallback {

	void onSerialDeviceFound(UsbPrinter u);
	void onNetworkDeviceFound(NetPrinter n);
	void onWifiDeviceFound(GenericPrinter g);
	void onUsbDeviceFound(AccessoryPrinter a);
	void onBluetoothDeviceFound(BluetoothPrinter b);

	void onSearchCompleted();
}
