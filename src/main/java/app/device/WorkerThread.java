/*
 * Owns a lazily started HandlerThread and a Handler that fans each message out to registered
 * callbacks; quit tears both down, and a later getHandler builds a new pair. The callback list is
 * copy-on-write, so add and remove may run from any thread while dispatch iterates over it.
 */
package app.device;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A named background thread with a handler. Messages sent to the handler are offered to every
 * added Handler.Callback in turn until one handles them; added Handlers get a copy of each. quit(ms) lets queued work finish for up
 * to that long before the thread stops.
 */
public final class WorkerThread {
    public final String name;
    /**
     * Holds Handler.Callback and Handler objects in the order they were added, which is the order
     * dispatch tries them.
     */
    private final CopyOnWriteArrayList<Object> callbacks = new CopyOnWriteArrayList<>();
    private HandlerThread thread;
    private Handler handler;

    public WorkerThread(String name) {
        this.name = name;
    }

    /** The handler, starting the thread on first use. */
    public synchronized Handler getHandler() {
        // Synchronized so that two first callers cannot start two threads.
        if (handler == null) {
            thread = new HandlerThread(name);
            thread.start();
            handler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // A callback returning true ends the loop, so Handlers added after it do not
                    // get a copy of that message; each copy comes from Message.obtain because the
                    // original is recycled after dispatch.
                    for (Object callback : callbacks) {
                        if (callback instanceof Handler.Callback) {
                            if (((Handler.Callback) callback).handleMessage(msg)) {
                                return;
                            }
                        } else if (callback instanceof Handler) {
                            ((Handler) callback).sendMessage(Message.obtain(msg));
                        }
                    }
                }
            };
        }
        return handler;
    }

    public Looper getLooper() {
        return getHandler().getLooper();
    }

    public void add(Object callback) {
        // Objects of other types are ignored, and one already present is not added twice.
        if ((callback instanceof Handler.Callback || callback instanceof Handler) && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void remove(Object callback) {
        // Removing an object that was never added does nothing.
        callbacks.remove(callback);
    }

    /**
     * Stops the thread once its queue is empty, waiting at most waitMillis for it to end; the next
     * getHandler() starts a new thread.
     */
    public synchronized void quit(long waitMillis) {
        HandlerThread current = thread;
        // The fields are cleared first, so a getHandler call after quit gets a new thread even
        // while the old one is still draining.
        thread = null;
        handler = null;
        if (current == null) {
            return;
        }
        // quitSafely lets messages that are already due run, but drops delayed messages due later.
        current.quitSafely();
        try {
            // The caller blocks here while the old looper drains; an interrupt ends the wait early
            // and sets the interrupt flag again.
            current.join(Math.max(0L, waitMillis));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
