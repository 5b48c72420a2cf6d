/*
 * Collects label printer command lines as GB18030 bytes in the job's data buffer. printText and
 * printBarcode format a TEXT or BAR line ending in CR LF and hand it to sendString. A printer
 * built with format 0 serializes to an empty array, so WriteThread skips it.
 */
package app.printer;

import java.io.UnsupportedEncodingException;

import app.job.PrintJob;
import app.settings.PrintSettings;

public final class LabelPrinter extends PrintJob {
    public final int format;

    public LabelPrinter(int v) {
        super();
        format = v;
    }

    @Override
    public byte[] toBytes() {
        // Format 0 gives zero bytes, which WriteThread takes from its queue but never writes; any
        // other value uses PrintJob's own serialization.
        switch (format) {
            case 0:
                return new byte[0];
            default:
                return super.toBytes();
        }
    }

    public synchronized void printBarcode(int yPosition) {
        // For example, printBarcode(100) sends "BAR 20,100,340,2" followed by CR LF.
        sendString("BAR 20," + yPosition + ",340,2\r\n");
    }

    public void sendString(String text) {
        synchronized (this) {
            byte[] bytes = null;
            // Null or empty text, or an encoding failure, leaves bytes null, so nothing is
            // appended to the buffer.
            if (text != null && !text.isEmpty()) {
                try {
                    bytes = text.getBytes("GB18030");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            if (bytes != null && bytes.length != 0) {
                this.data.write(bytes);
            } else {
                int level = PrintSettings.level;
                synchronized (PrintSettings.class) {
                }
            }
        }
    }

    public synchronized void printText(int xPosition, int yPosition, int width, int height, String text) {
        sendString("TEXT " + xPosition + "," + yPosition + ",\"TSS24.BF2\",0," + width + "," + height + ",\"" + text + "\"\r\n");
    }
}
