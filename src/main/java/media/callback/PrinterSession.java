/*
 * Typed Object, so implementers null-check and then cast to byte[].
 */
package media.callback;

/**
 * Receives the printer's reply to a status query: the raw reply bytes (byte[]), or null when the
 * query timed out.
 */
public interface PrinterSession {
    void onStatusResult(Object result);
}
