/*
 * Base class for a printer transport. Subclasses implement open and supply the input and output
 * streams. connect starts a ReadThread and a WriteThread, which loop while running is true, and
 * updates the DeviceConnector held by the callback. disconnect clears running, wakes the writer,
 * closes and nulls the streams, and then clears the callback's state. read and write throw
 * IOException when their stream is null, and both threads treat that as a lost connection.
 */
package app.printer;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.device.ObjectWrapper;
import app.input.ComponentHolder;
import app.settings.PrintSettings;
import app.settings.SignalStats;

public abstract class PrinterConnection {
    public final Context context;
    public final ComponentHolder callback;
    public ObjectWrapper session;
    /**
     * Volatile because both worker threads poll it in their loop conditions; connect sets it and
     * disconnect clears it.
     */
    public volatile boolean running;
    public ReadThread readThread;
    public WriteThread writeThread;
    public InputStream input;
    public OutputStream output;

    public PrinterConnection(Context ap, ComponentHolder cb) {
        this.context = ap.getApplicationContext();
        this.callback = cb;
    }

    public abstract void open();

    //Reads data.
    public int read(byte[] buffer) throws IOException {
        InputStream in = this.input;
        if (in == null) throw new IOException("InputStream is null");
        return in.read(buffer);
    }

    public void disconnect() {
        int level = PrintSettings.level;
        synchronized (PrintSettings.class) {
        }

        // Cleared before the streams are closed, so the IOException that a blocked read then
        // raises finds running false and does not call disconnect a second time.
        this.running = false;
        this.closeStreams();
        ComponentHolder holder = this.callback;
        if (holder != null) {
            holder.clearState();
        }

    }

    public void write(byte[] bytes) throws IOException {
        OutputStream out = this.output;
        if (out == null) throw new IOException("OutputStream is null");
        out.write(bytes);
    }

    public void closeStreams() {
        // An empty LabelPrinter(0) unblocks WriteThread's takeFirst; its zero bytes are not
        // written, and the loop then sees running false and exits.
        if (writeThread != null) writeThread.writeQueue.offerLast(new LabelPrinter(0));

        try {
            if (this.input != null) {
                this.input.close();
            }

            if (this.output != null) {
                this.output.close();
            }

        } catch (IOException e) {
            int level = PrintSettings.level;
            synchronized (PrintSettings.class) {
            }

        } finally {
            // Nulled in finally even when close throws, so any later read or write fails with the
            // "is null" IOException.
            this.input = null;
            this.output = null;

        }

    }

    public final void notifyReady() {
        int level = PrintSettings.level;
        synchronized (PrintSettings.class) {
        }
        if (this.callback != null) {
            this.callback.dismissPending();
        }
    }

    public final void connect() {
        int level = PrintSettings.level;
        synchronized (PrintSettings.class) {
        }
        // Must be set before the threads start, or their while loops would end at once.
        this.running = true;


        this.readThread = new ReadThread(this);
        this.readThread.start();
        this.writeThread = new WriteThread(this);
        this.writeThread.start();


        if (this.callback != null) {
            DeviceConnector connector = (DeviceConnector) this.callback.target;
            // If status is already 2, only status 3 is set. Otherwise the printer also gets a
            // session wrapping the callback, which ReadThread checks on every chunk. The connector
            // is added to DeviceConnector.connectors, and an ActionCallback is posted through
            // SignalStats if any listener is registered.
            if (connector.status != 2) {
                connector.setStatus(3);
                synchronized (PrintSettings.class) {
                }
                DeviceConnector current = (DeviceConnector) this.callback.target;
                current.printer.session = new ObjectWrapper(5, this.callback);
                DeviceConnector.connectors.add(current);
                if (!DeviceConnector.listeners.isEmpty()) {
                    SignalStats.post(new ActionCallback(this.callback, 0));
                }
            } else {
                connector.setStatus(3);
            }
        }
    }
}
