/*
 * CodedWriter subclass that shares the caller's byte buffer instead of owning one.
 */
package f7;

import java.io.ByteArrayOutputStream;

import app.params.CodedWriter;

/**
 * Definite-length sub-stream of a CodedWriter: writes into the same buffer.
 */
public class OutputAdapter extends CodedWriter {
    public OutputAdapter(int type, ByteArrayOutputStream out) {
        super(type, out);
    }

    public OutputAdapter newOutputAdapter() {
        // Returns this, not a new object, so nested writes land in the same buffer.
        return this;
    }
}
