/*
 * Wraps one connectivity state fixed at construction.
 */
package app.device;

/** Posted on the event hub when connectivity changes: state -1 no network, 0 not connected, 1 connected. */
public final class NetworkStateEvent {
    public final int state;

    public NetworkStateEvent(int state) {
        this.state = state;
    }

    public boolean isConnected() {
        // Only 1 counts; both -1 and 0 give false.
        return state == 1;
    }

    @Override
    public String toString() {
        return "NetworkStateEvent{state=" + state + "}";
    }
}
