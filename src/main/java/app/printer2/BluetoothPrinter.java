/*
 * Bluetooth printer entry whose name falls back to the device address when the device reports no
 * name; the state is stored as given.
 */
package app.printer2;

import android.bluetooth.BluetoothDevice;

public final class BluetoothPrinter extends PrinterDevice
{
	public final BluetoothDevice device;
	public final int state;
	
	public BluetoothPrinter(BluetoothDevice device, int state)
	{
		super(device.getName() == null ? device.getAddress() : device.getName());
		this.device = device;
		this.state = state;
	}
}
