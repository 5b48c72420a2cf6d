/*
 * Printer link over Bluetooth that works in one of two modes. When no GATT handle is set, writes
 * go to `output` and reads come from `input`. When GattCallbackHandler has filled in `gatt` and
 * `writeCharacteristic`, writes are sent as 20-byte characteristic writes. Reads then drain
 * `receiveBuffer`, which the GATT callback appends to under this object's monitor. A reader waits
 * on that monitor while the buffer is empty and is woken by incoming data or by disconnect.
 */
package app.printer;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import app.input.ComponentHolder;
import com.belsavo.hezuoshang.shouye.sub.ConnectionEventReceiver;
import app.settings.SignalStats;

import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

public final class BluetoothTransport extends PrinterConnection {
	public final static UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");  
	/**
	 * Bytes received through GATT notifications that no read has taken yet; reads and the callback
	 * change it only while holding this object's lock.
	 */
	public volatile byte[] receiveBuffer = null;
	public final String address;
    public final ConnectionEventReceiver receiver;
    public final GattCallbackHandler gattCallback;
    public BluetoothSocket socket;
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGatt gatt;
    /**
     * Cleared here and by the GATT callback; when true at a GATT disconnect, that callback reports
     * through notifyReady instead of calling disconnect.
     */
    public boolean servicesPending;

    static {
        UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    }

    public BluetoothTransport(Context context, String device, ComponentHolder ch) {
        super(context, ch);
    	receiver = new ConnectionEventReceiver(3, this);
    	gattCallback = new GattCallbackHandler(this);
        
        this.servicesPending = false;
        // Both a null and an empty address are rejected with NullPointerException.
        if (device == null || device.length() == 0) {
            throw new NullPointerException("device.obj is null");
        }

        this.address = device;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
    	return readInto(buffer, buffer.length);
    }

    @Override
    public final void open() {
        // Opening is handed to SignalStats.execute as BackPressListener code 0; disconnect posts
        // code 1 through SignalStats.post.
        SignalStats.execute(new BackPressListener(this, 0));
    }

    @Override
    public final void disconnect() {
        super.disconnect();
        servicesPending = false;

        try {
            if (socket != null) {
                socket.close();
                socket = null;
            }
        } catch (Exception ignored) {}
        if (gatt != null) {
        	SignalStats.post(new BackPressListener(this, 1));
    		// notify waiting thread for terminate
	        synchronized (this) {
	    		this.notify();
	        }
        }
        writeCharacteristic = null;

        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // so repeated disconnects are tolerated.
        try {
			context.unregisterReceiver(receiver);
		} catch (IllegalArgumentException e) {
		}
    }

    @Override
    public final void write(byte[] data) throws IOException {
    	int size = data.length;
        if (data.length > 0) {
            if (gatt == null) {
                if (output == null) {
                	throw new IOException("OutputStream is null");
                }
                output.write(data, 0, size);
            } else {
	            try {
					if (size != data.length) {
						data = Arrays.copyOfRange(data, 0, size);
					}
		
					int len = data.length;
					final int packet = 20;
					// Splits data into 20-byte packets; 45 bytes go out as bytes 0–19, 20–39 and
					// 40–44 (5 bytes).
					for (int i = 0; i < len; i += packet) {
						int byteCount = packet;
						int realByteCount = data.length - i;
						if (realByteCount < byteCount)
						{
							byteCount = realByteCount;
						}
						byte[] output = data;
						if (i == 0) {
							output = Arrays.copyOfRange(data, 0, byteCount);
						} else {
							output = Arrays.copyOfRange(data, i, i + byteCount);
						}
			            if (running && gatt != null && writeCharacteristic != null)
			            {
			        		writeCharacteristic.setValue(output);
			        		boolean callSuccess;
			        		// Repeats the write every 5 ms until the stack accepts it or the
			        		// connection stops running.
			        		do {
			        			callSuccess = gatt.writeCharacteristic(writeCharacteristic);
			        			Thread.sleep(5);
			        		} while (!callSuccess && running);
			        		continue;
			            }
			            // A packet reached while not running, or without a GATT handle or
			            // characteristic, tears the connection down instead of being sent.
			            disconnect();
					}
        		} catch (InterruptedException e) {
        			e.printStackTrace();
    				disconnect();
        		}
            }
        }
    }
    
	/**
	 * Reads at most `size` bytes. In stream mode it delegates to `input`. In GATT mode it takes
	 * what is buffered and keeps any excess for the next call: a 50-byte buffer read with size 20
	 * returns 20 and leaves 30.
	 */
	public final int readInto(byte[] buffer, int size) throws IOException {
		if (gatt == null) {
			if (input == null) {
				throw new IOException("InputStream is null");
			}
			return input.read(buffer, 0, size);
		} else {
			synchronized (this) {
				int receiveSize = 0;
				try {
					if (receiveBuffer != null && receiveBuffer.length > 0) {
						if (receiveBuffer.length <= size) {
							System.arraycopy(receiveBuffer, 0, buffer, 0, receiveBuffer.length);
							receiveSize = receiveBuffer.length;
							receiveBuffer = null;
						} else {
							System.arraycopy(receiveBuffer, 0, buffer, 0, size);
							receiveBuffer = Arrays.copyOfRange(receiveBuffer, size, receiveBuffer.length);
							receiveSize = size;
						}
					} else {
						// Blocks until the GATT callback or disconnect notifies. It then retries
						// recursively while running, or returns 0 once stopped.
						this.wait();
						if (running) {
							return readInto(buffer, size);
						}
						return 0;
					}
				} catch (InterruptedException e) {
	    			e.printStackTrace();
					receiveSize = 0;
				}
				return receiveSize;
			}
		}
	}
}
