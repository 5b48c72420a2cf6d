/*
 * Drives a USB printer through bulk endpoints. open checks that the device is a printer and
 * registers a permission and detach receiver (code 4) on the application context. It finds the
 * same device in the system list. With permission, openInterface picks the class-7 interface,
 * claims it, and records its bulk in and out endpoints. Without permission, a request is sent.
 * connect runs only when both endpoints are found; every other outcome calls notifyReady. Reads
 * and writes use bulkTransfer and check `running` and the endpoints first. A failed write calls
 * disconnect, which releases the interface and clears all USB fields.
 */
package app.printer;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import app.input.ComponentHolder;
import com.belsavo.hezuoshang.shouye.sub.ConnectionEventReceiver;
import app.settings.PrintSettings;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public final class UsbSerialTransport extends PrinterConnection {
    public UsbEndpoint inEndpoint;
    public UsbDeviceConnection connection;
    public UsbEndpoint outEndpoint;
    public UsbInterface usbInterface;
    public final ConnectionEventReceiver permissionReceiver;
    public UsbDevice device;

    public UsbSerialTransport(Context context, UsbDevice usbDevice, ComponentHolder componentHolder) {
        super(context, componentHolder);
        permissionReceiver = new ConnectionEventReceiver(4, this);
        device = usbDevice;
    }

    @Override
    public final int read(byte buffer[]) {
        if (running && connection != null && inEndpoint != null) {
            // Waits up to 200 ms and returns the byte count or a negative value on failure or
            // timeout; -1 means the device is not open.
            return connection.bulkTransfer(inEndpoint, buffer, buffer.length, 200);
        } else {
            return -1;
        }
    }

    @Override
    public final void open() {
        int len = PrintSettings.level;
        if (device == null) {
            synchronized (PrintSettings.class) {}
            notifyReady();
            return;
        }
        // Devices rejected by LogConfig.isPrinterDevice are not opened; notifyReady reports the
        // outcome.
        if (!LogConfig.isPrinterDevice(device)) {
            synchronized (PrintSettings.class) {}
            notifyReady();
            return;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.example.USB_PERMISSION");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);

        // Registered on the application context, so the receiver does not depend on the caller's
        // lifetime.
        context.getApplicationContext().registerReceiver(permissionReceiver, filter);

        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            synchronized (PrintSettings.class) {}
            notifyReady();
            return;
        }
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        int size = deviceList.size();

        boolean find = false;
        if (size > 0) {
            while (deviceIterator.hasNext()) {
                UsbDevice d = deviceIterator.next();
                if (d.equals(device)) {
                    find = true;
                    device = d;
                    if (usbManager.hasPermission(device)) {
                        // Endpoints and interface are cleared so that leftovers from an earlier
                        // open cannot satisfy the check below.
                        inEndpoint = null;
                        outEndpoint = null;
                        usbInterface = null;
                        try {
                            openInterface(usbManager, device);
                        } catch (Exception e) {
                            synchronized (PrintSettings.class) {}
                        }
                        // Both directions are needed; a device with only one bulk endpoint is
                        // reported through notifyReady instead of connecting.
                        if (inEndpoint != null && outEndpoint != null) {
                            connect();
                        } else {
                            notifyReady();
                        }
                    } else {

                        // FLAG_MUTABLE exists only from Android S; older versions pass 0.
                        int flag = PendingIntent.FLAG_MUTABLE;
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        	flag = 0;
                        }
                        final PendingIntent mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.android.example.USB_PERMISSION"), flag);
                        usbManager.requestPermission(device, mPermissionIntent);
                    }
                    break;
                }
            }
        }
        // A device that is no longer attached ends the open through notifyReady.
        if (!find) {
            synchronized (PrintSettings.class) {}
            notifyReady();
        }
    }

    @Override
    public final void disconnect() {
        // The interface is released only when both it and the connection exist; the fields are
        // nulled either way.
        if (usbInterface != null && connection != null) {
            connection.releaseInterface(usbInterface);
            connection.close();
        }
        connection = null;
        usbInterface = null;
        outEndpoint = null;
        inEndpoint = null;
        try {
            context.unregisterReceiver(permissionReceiver);
        } catch (IllegalArgumentException e) {
            synchronized (PrintSettings.class) {}
        }
        super.disconnect();
    }

    @Override
    public final void write(byte[] buffer) {
        int index = buffer.length;
        if (buffer.length > 0) {
            int logLevel = PrintSettings.level;
            synchronized (PrintSettings.class) {}
            if (index > buffer.length) index = buffer.length;
            // The bulkTransfer overload with an offset exists only from Android P. Older versions
            // send separate 16384-byte slices: 40000 bytes go out as 16384, 16384 and 7232.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                if (index != buffer.length) {
                    buffer = Arrays.copyOfRange(buffer, 0, index);
                }
                final int packet = 16384;
                for (int offset = 0; offset < buffer.length; offset += packet) {
                    int byteCount = Math.min(packet, buffer.length - offset);
                    // The first slice passes the whole array with length byteCount, so only its
                    // first 16384 bytes are sent.
                    byte[] output = offset == 0 ? buffer : Arrays.copyOfRange(buffer, offset, offset + byteCount);
                    // A negative result stops the loop after disconnecting; slices reached while
                    // not running are skipped silently.
                    if (running && connection != null && outEndpoint != null && connection.bulkTransfer(outEndpoint,
                            output, byteCount, 0) < 0) {
                        disconnect();
                        break;
                    }
                }
            } else {
                // From Android P the whole buffer goes out in one offset-aware transfer.
                if (running && connection != null && outEndpoint != null && connection.bulkTransfer(outEndpoint,
                		buffer, 0, index, 0) < 0) {
                    disconnect();
                }
            }
        }
    }

    /**
     * Picks the interface, opens and claims it, and fills the endpoint fields; on any failure the
     * endpoints stay null, which open checks.
     */
    public final void openInterface(UsbManager manager, UsbDevice device) {
        int count = device.getConfigurationCount();
        int i = 0;
        while (i < count) {
            UsbConfiguration config = device.getConfiguration(i);
            int cnt = config.getInterfaceCount();
            int j = 0;
            while (j < cnt) {
                UsbInterface usbInterface = config.getInterface(j);
                // Class 7 is the USB printer class; other interfaces are only passed over.
                if (usbInterface.getInterfaceClass() != 7) {
                    usbInterface.toString();
                	int logLevel = PrintSettings.level;
                    synchronized (PrintSettings.class) {}
                } else {
                    this.usbInterface = usbInterface;
                    // break leaves only the inner loop, so a class-7 interface in a later
                    // configuration replaces an earlier one.
                    break;
                }
                j++;
            }

            i++;
        }
        // Refers to the field set in the loop, not the loop's local variable of the same name.
        if (usbInterface != null) {
            connection = manager.openDevice(device);
            if (connection != null) {
                // Passing true forces the claim, detaching any kernel driver bound to the
                // interface.
                boolean b = connection.claimInterface(usbInterface, true);
                if (b) {
                	int usbCount = usbInterface.getEndpointCount();
                    for (int u = 0; u < usbCount; u++) {
                    	UsbEndpoint endpoint = usbInterface.getEndpoint(u);
                        if (endpoint != null && endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                            // Bulk OUT endpoints become `outEndpoint` and any other bulk endpoint
                            // becomes `inEndpoint`; if several exist, the last one of each
                            // direction wins.
                            if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                                this.outEndpoint = endpoint;
                            } else {
                                this.inEndpoint = endpoint;
                            }
                        }
                    }
                } else {
                	int logLevel = PrintSettings.level;
                	synchronized (PrintSettings.class) {}
                }
            } else {
            	int logLevel = PrintSettings.level;
            	synchronized (PrintSettings.class) {}
            }
        } else {
        	int logLevel = PrintSettings.level;
        	synchronized (PrintSettings.class) {}
        }
    }
}
