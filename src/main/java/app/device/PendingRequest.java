/*
 * Holds one request. Every field but retryTimes is fixed at construction, so only the send count
 * changes as the request is retried.
 */
package app.device;

/** One queued request of the RequestSender. SHUTDOWN is the sentinel that stops the sender. */
public final class PendingRequest {
    /**
     * Built with type -1, GET mode and no url or body.
     */
    public static final PendingRequest SHUTDOWN = new PendingRequest(-1, 0, null, null);

    /** Kind of request; only one retry of each type waits in the queue at a time. */
    public final int type;
    /** 1 POST, 0 GET. */
    public final int mode;
    public final String url;
    public final byte[] body;
    /** Sends left before the request is dropped. */
    public int retryTimes = 3;

    public PendingRequest(int type, int mode, String url, byte[] body) {
        this.type = type;
        this.mode = mode;
        this.url = url;
        this.body = body;
    }
}
