/*
 * Printer entry for a USB accessory; the accessory is set after construction.
 */
package app.printer2;

import android.hardware.usb.UsbAccessory;

public final class AccessoryPrinter extends PrinterDevice
{
	public UsbAccessory accessory;
	
	public AccessoryPrinter(String name)
	{
		super(name);
	}
}
