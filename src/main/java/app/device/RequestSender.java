/*
 * Holds the state of the request sender: its queue of pending requests, the handler replies go to,
 * the run flags and the last reply of each request type. handleResult stores a reply, and
 * fillMessage delivers one to the handler through a Message.
 */
package app.device;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Sends queued location requests one at a time on its own thread (RunnableTask kind 23) and
 * reports replies to handler: message what is the request type, obj the reply, arg1 the cost.
 */
public final class RequestSender {
    public final WifiScanContext context;
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();
    public Handler handler;
    public volatile boolean running;
    public volatile boolean stopped;
    /** The last reply per request type 0 to 7. */
    public final String[] lastResults = new String[8];

    public RequestSender(WifiScanContext context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void handleResult(PendingRequest request, String result) {
        // Types outside 0 to 7 are dropped silently, so no index error reaches the caller; a later
        // reply of the same type replaces the earlier one.
        if (request.type >= 0 && request.type < lastResults.length) {
            lastResults[request.type] = result;
        }
    }

    /** Fills message with the reply and sends it to its handler. */
    public static void fillMessage(String result, PendingRequest request, Message message) {
        // The receiving handler tells reply types apart by what; sendToTarget needs a message that
        // already has its target handler.
        message.what = request.type;
        message.obj = result;
        message.sendToTarget();
    }
}
