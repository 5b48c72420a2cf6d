package core;

import com.bumptech.glide.RequestManager;

/**
 * Told by a ConnectivityMonitor about the connection. When it comes back, the owner's unfinished
 * requests are restarted under the owner's lock.
 */
public final class ConnectivityListener {
    /** The RequestManager the requests belong to; also the lock they are restarted under. */
    public final RequestManager owner;
    public final PendingRequests tracker;

    public ConnectivityListener(RequestManager owner, PendingRequests tracker) {
        this.owner = owner;
        this.tracker = tracker;
    }
}
