/*
 * Wraps Handler calls so that each one checks for a null handler before it sends or removes
 * messages. sendMessage and clear are plain aliases of send and removeAllMessages.
 */
package app.message;

import android.os.Handler;
import android.os.Message;

import app.device.CacheEntry;

/**
 * Null-safe helpers for posting to and clearing a Handler. Every method does nothing (and
 * returns false) when the handler is null, e.g. a provider that has not been started.
 */
public final class MessageSender {
    private MessageSender() {
    }

    public static boolean send(Handler handler, int what, int arg1, int arg2, Object obj) {
        // obtainMessage takes a Message from the pool with this handler as its target; the result
        // is sendMessage's, which is false when the message could not be queued.
        return handler != null && handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
    }

    public static boolean sendMessage(Handler handler, int what, int arg1, int arg2, Object obj) {
        return send(handler, what, arg1, arg2, obj);
    }

    public static boolean sendDelayed(Handler handler, int what, long delayMillis) {
        // Negative delays are clamped to zero, e.g. -50 ms sends with no delay; the same clamp
        // applies to the Message overload below.
        return handler != null && handler.sendEmptyMessageDelayed(what, Math.max(0L, delayMillis));
    }

    public static boolean sendDelayed(Handler handler, Message message, long delayMillis) {
        return handler != null && message != null && handler.sendMessageDelayed(message, Math.max(0L, delayMillis));
    }

    public static void removeMessages(Handler handler, int what) {
        if (handler != null) {
            handler.removeMessages(what);
        }
    }

    /** Removes every pending message and callback of the handler. */
    public static void removeAllMessages(Handler handler) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public static void clear(Handler handler) {
        removeAllMessages(handler);
    }

    /** Preference key of one reflow: its type followed by the suffix, e.g. "CoreLog_time_l_u_fs". */
    public static String buildKey(CacheEntry config, String suffix) {
        // A null config throws NullPointerException; the suffix is appended directly, with no
        // separator.
        return config.getType().concat(suffix);
    }
}
