/*
 * Runnable posted to announce a connect outcome. It reads the DeviceConnector from the holder's
 * target and calls one StateCallback method on every registered listener.
 */
package app.printer;

import java.util.ArrayList;

import app.input.ComponentHolder;

/**
 * Tells every registered StateCallback about the connector held by callback: kind 0 that it is
 * connected, kind 1 that the connect failed, any other kind that an error happened.
 */
public final class ActionCallback implements Runnable {
    public final ComponentHolder callback;
    public final int kind;

    public ActionCallback(ComponentHolder callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        DeviceConnector connector = (DeviceConnector) callback.target;
        ArrayList listeners;
        synchronized (DeviceConnector.class) {
            // The copy is taken under the DeviceConnector class lock, which unregister also holds,
            // so a listener may unregister during its callback without disturbing this loop;
            // HashSet order means listeners are called in no fixed order.
            listeners = new ArrayList(DeviceConnector.listeners);
        }
        for (Object o : listeners) {
            StateCallback listener = (StateCallback) o;
            switch (kind) {
                case 0:
                    listener.onConnected(connector);
                    break;
                case 1:
                    listener.onConnectFailed();
                    break;
                default:
                    listener.onConnectError();
                    break;
            }
        }
    }
}
