/*
 * Guards onStart with the inherited started flag under the shared lock: while started stays set,
 * further start calls return -1 instead of the onStart result.
 */
package app.device;

import android.os.Looper;

public abstract class StartableProvider extends LifecycleProvider {
    public final int start(Looper looper) {
        synchronized (this.lock) {
            if (this.started) {
                return -1;
            }
            this.started = true;
            if (Logger2.isLogEnabled()) {
                Logger2.logDebug(getTag(), "startup()");
            }
            return onStart(looper);
        }
    }

    public abstract int onStart(Looper looper);

    @Override
    public final void onStop() {
    }
}
