/*
 * Reads from the connection on its own thread while running is true. Each received chunk is handed
 * to the oldest pending command. WriteThread calls scheduleCommand before writing any job with a
 * callback: the job is queued and a TaskRunnable is scheduled after its delayMillis. End of
 * stream, except on UsbSerialTransport, or an IOException while running disconnects. On exit the
 * pending queue is cleared and the timeout executor is shut down.
 */
package app.printer;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.compat.TaskRunnable;
import app.device.ObjectWrapper;
import app.input.ComponentHolder;
import app.job.PrintJob;
import app.settings.PrintSettings;

public final class ReadThread extends Thread {
    /**
     * One read gives at most 1024 bytes, so a longer reply arrives as several chunks, and each
     * chunk polls its own pending command.
     */
    public final byte[] readBuffer = new byte[1024];
    public final PrinterConnection connection;
    /**
     * Holds up to 100 commands; when full, offerLast drops the job, although its timeout task has
     * already been scheduled.
     */
    public final LinkedBlockingDeque pendingCommands = new LinkedBlockingDeque(100);
    public ScheduledExecutorService timeoutExecutor;

    public ReadThread(PrinterConnection conn) {
        super();
        this.connection = conn;
    }

    /**
     * Schedule a timeout task and add the command to the pending received queue
     */
    public final void scheduleCommand(PrintJob job) {
        if (timeoutExecutor == null || timeoutExecutor.isShutdown()) {
            // Created on demand because the cleanup at the end of run shuts the executor down and
            // nulls it.
            timeoutExecutor = Executors.newScheduledThreadPool(5);
        }
        timeoutExecutor.schedule(new TaskRunnable(this,job,17,false), job.delayMillis, TimeUnit.MILLISECONDS);
        pendingCommands.offerLast(job);

    }

    @Override
    public final void run() {
        int bytesRead;
        super.run();

        while (this.connection.running) {
            try {
                // A result of 0 is ignored. End of stream (-1) disconnects and ends the loop,
                // except on UsbSerialTransport, whose read gives -1 for a 200 ms timeout.
                bytesRead = this.connection.read(readBuffer);
                if (bytesRead < 0 && !(connection instanceof UsbSerialTransport)) {
                    connection.disconnect();
                    break;
                }
                if (bytesRead > 0) {
                    int level = PrintSettings.level;
                    synchronized (PrintSettings.class) {
                    }

                    // Handle received data from callback
                    PrintJob pending = (PrintJob) this.pendingCommands.peek();
                    // Only the head of the queue is answered, with a copy trimmed to bytesRead; a
                    // 3-byte read gives a 3-byte array, not the 1024-byte buffer.
                    if (pending != null && pending.callback != null) {
                        pendingCommands.poll();
                        byte[] data = Arrays.copyOf(readBuffer, bytesRead);
                        pending.callback.onStatusResult(data);
                    }

                    // The session gets a copy of the data, which is not passed on
                    ObjectWrapper session = connection.session;
                    if (session != null) {
                        Arrays.copyOf(readBuffer, bytesRead);
                        DeviceConnector connector = (DeviceConnector) ((ComponentHolder) session.target).target;
                        HashSet listeners = DeviceConnector.listeners;
                    }
                }

            } catch (IOException e) {
                // When running is already false, disconnect has begun elsewhere and closed the
                // stream, so the exception is ignored and the loop condition ends the thread.
                if (connection.running) {
                    int level = PrintSettings.level;
                    synchronized (PrintSettings.class) {
                    }
                    synchronized (PrintSettings.class) {
                    }
                    connection.disconnect();
                }
            }
        }

        int level = PrintSettings.level;
        synchronized (PrintSettings.class) {
        }

        // Cleanup
        pendingCommands.clear();
        if (timeoutExecutor != null && !timeoutExecutor.isShutdown()) {
            timeoutExecutor.shutdown();
            timeoutExecutor = null;
        }
    }
}
