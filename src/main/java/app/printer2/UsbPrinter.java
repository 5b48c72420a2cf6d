/*
 * USB printer entry whose UsbDevice is set after construction.
 */
package app.printer2;

import android.hardware.usb.UsbDevice;

public final class UsbPrinter extends PrinterDevice
{
	public UsbDevice usbDevice;
	
	public UsbPrinter(String name)
	{
		super(name);
	}
}
