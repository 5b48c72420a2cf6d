/*
 * A print job collects command bytes into data, and toBytes copies them out for writing. callback
 * and delayMillis decide whether a reply is awaited and for how long.
 */
package app.job;

import java.io.ByteArrayOutputStream;

import app.params.CodedWriter;

/**
 * One unit of work for the printer's write thread: the command bytes collected in data, and
 * optionally a callback that receives the printer's reply (or null when none arrives within
 * delayMillis).
 */
public class PrintJob {
    /** How long the read thread waits for a reply before the job times out. */
    public long delayMillis = 3000L;
    /** Gets the reply bytes through onStatusResult; null means the job expects no reply. */
    public CodedWriter callback;
    public final JobData data = new JobData();

    public PrintJob() {
    }

    /** The bytes written to the printer for this job. */
    public byte[] toBytes() {
        return data.toByteArray();
    }

    /** Command buffer whose whole-array write cannot fail. */
    public static final class JobData extends ByteArrayOutputStream {
        @Override
        public void write(byte[] bytes) {
            // Overriding removes the IOException that OutputStream.write(byte[]) declares, so
            // callers can write without a try block; a null array throws NullPointerException.
            write(bytes, 0, bytes.length);
        }
    }
}
