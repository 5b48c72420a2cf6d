/*
 * Recycles cached resources on the calling thread unless a recycle is already running or the
 * caller asks to wait a frame. In those cases the resource is sent as a message to a main-looper
 * handler, which recycles it later.
 */
package app.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Recycles resources on the main thread. A resource released while another recycle is running,
 * or with forceNextFrame, is recycled by a later main-thread message instead, so recycling never
 * nests.
 */
public final class ResourceReleaser {
    private static final int RECYCLE = 1;
    private boolean isRecycling;
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == RECYCLE) {
                ((CachedResource) msg.obj).recycle();
                return true;
            }
            return false;
        }
    });

    public synchronized void release(CachedResource resource, boolean forceNextFrame) {
        // synchronized is reentrant, so a recycle() that releases another resource on the same
        // thread arrives here with isRecycling set, and that resource is deferred.
        if (isRecycling || forceNextFrame) {
            handler.obtainMessage(RECYCLE, resource).sendToTarget();
        } else {
            isRecycling = true;
            try {
                resource.recycle();
            } finally {
                isRecycling = false;
            }
        }
    }
}
