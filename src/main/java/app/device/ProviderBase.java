/*
 * Shares a lock, a handler and a running flag between start, stop and the send helpers. start must
 * run first: until then handler is null and every send returns false. After stop the handler is
 * kept, so a message sent later still reaches onMessage even though running is false.
 */
package app.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Base of the location code's providers. A provider is started on a looper: start() builds a
 * handler on it, marks the provider running and calls onStart(). Messages sent to the handler
 * reach onMessage() on the looper's thread. stop() clears the running flag and calls onStop();
 * the handler stays usable so that messages posted by onStop() are still handled.
 */
public abstract class ProviderBase {
    /** Guards start and stop. */
    public final Object lock = new Object();
    public volatile Handler handler;
    public volatile boolean running;

    /** Name used in logs. */
    public String getName() {
        return getClass().getSimpleName();
    }

    /** Log tag, the name unless a subclass keeps its own. */
    public String getTag() {
        return getName();
    }

    /** Called once the handler exists; returns 0 on success. */
    public int onStart(Looper looper) {
        return 0;
    }

    public void onStop() {
    }

    /** Handles one message on the provider's looper. */
    public void onMessage(Message message) {
    }

    /** Starts the provider on looper (the calling thread's looper when null); -1 if already running. */
    public int start(Looper looper) {
        // Holding the lock keeps two concurrent starts from both building a handler.
        synchronized (this.lock) {
            if (this.running) {
                return -1;
            }
            Looper target = looper != null ? looper : Looper.myLooper();
            if (target == null) {
                target = Looper.getMainLooper();
            }
            // A new handler replaces the previous one on each start; messages queued on the old
            // one still arrive through it.
            this.handler = new Handler(target) {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        onMessage(msg);
                    } catch (Throwable t) {
                        // Catching Throwable keeps one failing message from ending the looper
                        // thread; the error is logged only when MiscUtils.logEnabled is set.
                        MiscUtils.logError(getTag(), "handleMessage error, what=" + msg.what, t);
                    }
                }
            };
            // running is set before onStart and stays true whatever onStart returns.
            this.running = true;
            return onStart(target);
        }
    }

    public void stop() {
        synchronized (this.lock) {
            if (!this.running) {
                return;
            }
            this.running = false;
            // onStop runs under the lock, so a start from another thread waits until it finishes.
            onStop();
        }
    }

    public boolean isRunning() {
        return this.running;
    }

    /** Running and able to take messages. */
    public boolean isReady() {
        // handler is never cleared, so after the first start this is the same as isRunning.
        return this.running && this.handler != null;
    }

    public Handler getHandler() {
        return this.handler;
    }

    /** Sends an empty message with code what after delayMillis; false when not started. */
    public boolean sendMessageDelayed(int what, long delayMillis) {
        Handler h = this.handler;
        // A negative delay is clamped: -500 sends at once, as 0 would.
        return h != null && h.sendEmptyMessageDelayed(what, Math.max(0L, delayMillis));
    }

    public boolean sendDelayed(int what, long delayMillis) {
        return sendMessageDelayed(what, delayMillis);
    }

    public boolean postMessage(int what, long delayMillis) {
        return sendMessageDelayed(what, delayMillis);
    }

    /** Sends message what carrying obj. */
    public boolean sendMessage(int what, Object obj) {
        Handler h = this.handler;
        // obtainMessage takes a pooled Message bound to this handler and carrying obj.
        return h != null && h.sendMessage(h.obtainMessage(what, obj));
    }
}
