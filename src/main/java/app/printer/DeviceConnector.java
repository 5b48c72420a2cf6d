/*
 * Connects to one printer at a time. Static connect either opens the new connector at once or
 * queues it behind the one in opening, and failed or a later PrinterTask drains the queue one
 * connector at a time. open picks a transport class from the PrinterDevice subtype and starts it,
 * and the transport reports back through holder. sendData hands bytes to the open connection's
 * write thread.
 */
package app.printer;

import android.content.Context;

import com.belsavo.hezuoshang.MyApp;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import app.input.ComponentHolder;
import app.job.PrintJob;
import app.params.CodedWriter;
import app.printer2.AccessoryPrinter;
import app.printer2.BluetoothPrinter;
import app.printer2.GenericPrinter;
import app.printer2.NetPrinter;
import app.printer2.PrinterDevice;
import app.printer2.UsbPrinter;
import app.settings.SignalStats;

/**
 * One printer the app connects to. status: 0 idle, 1 connecting, 2 disconnecting, 3 connected.
 * Only one connection is opened at a time; further connect requests wait in pendingQueue and
 * are started by PrinterTask when the current one settles.
 */
public final class DeviceConnector {
    /** Connectors whose connection is up, newest last. */
    public static final CopyOnWriteArrayList connectors = new CopyOnWriteArrayList();
    /** StateCallbacks told about connects and failures. */
    public static final HashSet listeners = new HashSet();
    /** Connectors waiting for the current connect attempt to finish. */
    public static final ConcurrentLinkedQueue pendingQueue = new ConcurrentLinkedQueue();
    /** The connector whose connection is being opened, or null. */
    public static DeviceConnector opening;

    public final PrinterDevice device;
    public final ComponentHolder holder;
    public PrinterConnection printer;
    public volatile int status;

    public DeviceConnector(PrinterDevice device) {
        this.device = device;
        // The holder's target is this connector; the transport and ActionCallback cast it back to
        // reach it.
        this.holder = new ComponentHolder(4, this);
    }

    /**
     * Starts connecting to the device, or queues the request while another connect is running.
     */
    public static synchronized DeviceConnector connect(PrinterDevice device) {
        DeviceConnector connector = new DeviceConnector(device);
        // The class lock, which PrinterTask also takes, makes this check-and-queue atomic. Only an
        // opening connector still in status 1 blocks, so a stale opening with any other status
        // lets the new one start at once.
        if (opening != null && opening.status == 1) {
            pendingQueue.offer(connector);
        } else {
            connector.open();
        }
        return connector;
    }

    public static synchronized void unregister(StateCallback listener) {
        listeners.remove(listener);
    }

    public void open() {
        // Also called by PrinterTask for a queued connector; it is marked as the attempt in
        // progress before the transport starts, so that concurrent connect calls queue.
        opening = this;
        setStatus(1);
        Context context = MyApp.instance;
        if (device instanceof BluetoothPrinter) {
            printer = new BluetoothTransport(context, ((BluetoothPrinter) device).device.getAddress(), holder);
        } else if (device instanceof UsbPrinter) {
            printer = new UsbSerialTransport(context, ((UsbPrinter) device).usbDevice, holder);
        } else if (device instanceof AccessoryPrinter) {
            printer = new UsbAccessoryTransport(context, ((AccessoryPrinter) device).accessory, holder);
        } else if (device instanceof GenericPrinter) {
            GenericPrinter net = (GenericPrinter) device;
            printer = new SocketConnection(context, holder, net.ip, net.port);
        } else {
            // Any device not matched above is cast to NetPrinter, so another PrinterDevice subtype
            // throws ClassCastException here.
            NetPrinter net = (NetPrinter) device;
            printer = new SocketConnection(context, holder, net.address, net.port);
        }
        printer.open();
    }

    /** Marks the attempt failed, tells the listeners and starts the next queued connect. */
    public void failed() {
        setStatus(0);
        // Only the connector recorded as opening clears it, so a late failure of an older
        // connector leaves a newer attempt in place.
        if (opening == this) {
            opening = null;
        }
        SignalStats.post(new ActionCallback(holder, 1));
        if (!pendingQueue.isEmpty()) {
            // PrinterTask checks opening again under the class lock before it polls the queue.
            SignalStats.post(new PrinterTask(holder, 1));
        }
    }

    public boolean isConnected() {
        PrinterConnection connection = printer;
        // Status 2 (disconnecting) counts as not connected even while the transport still runs.
        return connection != null && connection.running && status != 2;
    }

    public void setStatus(int status) {
        this.status = status;
        // Reaching status 3 frees the opening slot, so later connect calls open at once instead of
        // queuing.
        if (status == 3 && opening == this) {
            opening = null;
        }
    }

    /**
     * Queues the bytes for the write thread. A non-null callback gets the printer's reply (or null
     * on timeout).
     */
    public void sendData(byte[] data, CodedWriter callback) throws IOException {
        PrinterConnection connection = printer;
        // Without a running connection and its write thread nothing is queued, and the caller gets
        // an IOException.
        if (connection == null || !connection.running || connection.writeThread == null) {
            throw new IOException("printer is not connected");
        }
        PrintJob job = new PrintJob();
        job.data.write(data);
        job.callback = callback;
        // The job goes at the tail of the write queue, and the method returns without waiting for
        // the write.
        connection.writeThread.writeQueue.offerLast(job);
    }

    /** Stream connection over a TCP socket (raw port 9100 style) to a network printer. */
    public static final class SocketConnection extends PrinterConnection {
        public final String host;
        public final int port;
        /**
         * Set on the pool thread in open and cleared by closeSockets.
         */
        public Socket socket;

        public SocketConnection(Context context, ComponentHolder holder, String host, int port) {
            super(context, holder);
            this.host = host;
            this.port = port;
        }

        @Override
        public void open() {
            // The blocking connect runs on SignalStats' pool, so open returns at once.
            SignalStats.execute(new Runnable() {
                @Override
                public void run() {
                    DeviceConnector connector = (DeviceConnector) callback.target;
                    try {
                        socket = new Socket();
                        // Waits at most 5000 ms for the TCP connect. Port 70000 makes
                        // InetSocketAddress throw IllegalArgumentException, and an unknown host
                        // throws an IOException; both end in failed().
                        socket.connect(new InetSocketAddress(host, port), 5000);
                        input = socket.getInputStream();
                        output = socket.getOutputStream();
                    } catch (IOException | IllegalArgumentException e) {
                        closeSockets();
                        connector.failed();
                        return;
                    }
                    // connect() runs only after both streams are set.
                    connect();
                }
            });
        }

        @Override
        public void disconnect() {
            DeviceConnector connector = (DeviceConnector) callback.target;
            // Status 2 is set before the connection shuts down, so isConnected already reports
            // false during the teardown.
            connector.setStatus(2);
            super.disconnect();
            closeSockets();
        }

        public void closeSockets() {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException ignored) {
            }
            // Clearing the field makes a second closeSockets call a no-op.
            socket = null;
        }
    }
}
