/*
 * Runs until the connection's running flag is cleared. It blocks on writeQueue for the next job. A
 * job with a callback is registered with the read thread before its bytes are written, so the
 * reply can be matched to it. Null or empty serializations are skipped. An IOException while
 * running disconnects. Any other exception is swallowed, and the loop goes on.
 */
package app.printer;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingDeque;

import app.job.PrintJob;
import app.settings.PrintSettings;

/**
 * Thread for sending print tasks and commands to the printer.
 * <p>
 * Takes queued {@link PrintJob} objects from a blocking deque,
 * converts them to byte arrays and writes them to the connection.
 */
public final class WriteThread extends Thread {
    /**
     * Holds up to 1000 jobs, in the order they are taken.
     */
    public final LinkedBlockingDeque writeQueue = new LinkedBlockingDeque(1000);
    public final PrinterConnection connection;

    public WriteThread(PrinterConnection conn) {
        super();
        this.connection = conn;
    }

    @Override
    public final void run() {
        super.run();

        while (connection.running) {
            try {
                // Blocks until a job arrives; closeStreams offers an empty job so this call
                // returns during shutdown.
                PrintJob job = (PrintJob) writeQueue.takeFirst();
                byte[] bytes = job.toBytes();

                // running is checked again after waking, so a job taken during shutdown is not
                // written.
                if (connection.running && bytes != null && bytes.length > 0) {
                    if (job.callback != null) {
                        // Queued before the write so that a reply arriving right after the bytes
                        // go out already finds its command pending.
                        connection.readThread.scheduleCommand(job);
                    }

                    int level = PrintSettings.level;
                    synchronized (PrintSettings.class) {
                    }

                    connection.write(bytes);
                    System.currentTimeMillis();
                }
            } catch (IOException e) {
                if (connection.running) {
                    int level = PrintSettings.level;
                    synchronized (PrintSettings.class) {
                    }
                    connection.disconnect();
                }
            } catch (Exception e) {
                int level = PrintSettings.level;
                synchronized (PrintSettings.class) {
                }
            }
        }

        int level = PrintSettings.level;
        synchronized (PrintSettings.class) {
        }

        // Jobs still queued when the loop ends are discarded.
        writeQueue.clear();
    }
}
