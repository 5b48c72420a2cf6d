/*
 * Handler.Callback that passes msg.obj to a CodedWriter's onStatusResult when kind is 1.
 */
package app.printer;

import android.os.Handler;
import android.os.Message;

import app.params.CodedWriter;

/**
 * Main-thread handler callback for a status writer: a message's obj (the reply bytes, or null) is
 * handed to the writer's onStatusResult.
 */
public final class DismissClickListener implements Handler.Callback {
    public final int kind;
    public final Object target;

    public DismissClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (kind == 1 && target instanceof CodedWriter) {
            ((CodedWriter) target).onStatusResult(msg.obj);
            return true;
        }
        // Returning false lets the Handler fall back to its own handleMessage for other kinds or
        // targets.
        return false;
    }
}
