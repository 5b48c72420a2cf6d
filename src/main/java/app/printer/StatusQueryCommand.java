/*
 * A job whose bytes are a status query chosen by ConnectMethod.toIndex(commandType). There are
 * four fixed sequences for indices 1 to 4, and null for any other index, which WriteThread then
 * skips. parseStatus maps the first byte of the reply to PrinterState flags.
 */
package app.printer;

import app.job.PrintJob;
import app.printer2.PrinterState;
import app.solver.ConnectMethod;

public final class StatusQueryCommand extends PrintJob {
    public int commandType;

    public static PrinterState parseStatus(byte[] data) {
        // Needs at least one byte of data. A first byte of 36 (4 + 32) sets isOpenCover and
        // isOutOfPaper and leaves otherError false.
        byte statusByte = data[0];
        PrinterState printerState = new PrinterState();
        printerState.status = statusByte;
        printerState.isOpenCover = (statusByte & 4) == 4;
        printerState.isOutOfPaper = (statusByte & 32) == 32;
        printerState.otherError = (statusByte & 64) == 64;
        return printerState;
    }

    @Override
    public final byte[] toBytes() {
        int syntaxType = ConnectMethod.toIndex(commandType);
        byte[] bytes = null;
        switch (syntaxType) {
            case 1:
                bytes = new byte[]{13, 10, 16, 4, 2, 13, 10};
                break;
            case 2:
                bytes = new byte[]{13, 10, 27, 33, 63, 13, 10};
                break;
            case 3:
                bytes = new byte[]{13, 10, 27, 104, 13, 10};
                break;
            case 4:
                String command = "^XA~HS^XZ";
                bytes = command.getBytes();
                break;
            default:
                break;
        }

        return bytes;
    }
}
