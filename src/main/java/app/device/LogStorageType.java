/*
 * Names two log storage targets, FILES and BUFFER.
 */
package app.device;

public enum LogStorageType {
    FILES,
    BUFFER
}
