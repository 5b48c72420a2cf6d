/*
 * Contract the reflow manager uses to name a reflow by tag, start it on a given Looper and stop it
 * again.
 */
package app.device;

/**
 * A data reflow (buffered, batched upload of one kind of log) as the reflow manager holds it.
 */
public interface ReflowCallback {
    String getTag();

    int start(android.os.Looper looper);

    void stop();
}
