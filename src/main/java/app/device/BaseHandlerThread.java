/*
 * Adapter that forwards ProviderBase's onMessage and onStop to the hooks handleMessage and
 * onShutdown. Both hooks do nothing unless a subclass overrides them.
 */
package app.device;

import android.os.Message;

/**
 * A provider whose work is written as handleMessage / onShutdown: messages go to handleMessage,
 * stopping calls onShutdown.
 */
public abstract class BaseHandlerThread extends ProviderBase {

    public void handleMessage(Message message) {
    }

    public void onShutdown() {
    }

    @Override
    public void onMessage(Message message) {
        handleMessage(message);
    }

    @Override
    public void onStop() {
        onShutdown();
    }
}
