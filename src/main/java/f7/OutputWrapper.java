/*
 * CodedWriter subclass that shares the caller's byte buffer instead of owning one.
 */
package f7;

import java.io.ByteArrayOutputStream;

import app.params.CodedWriter;

/**
 * DER sub-stream of a CodedWriter: writes into the same buffer.
 */
public class OutputWrapper extends CodedWriter {
    public OutputWrapper(int type, ByteArrayOutputStream out) {
        super(type, out);
    }

    public OutputWrapper newOutputWrapper() {
        // Returns this, not a new object, so nested writes share its buffer.
        return this;
    }
}
