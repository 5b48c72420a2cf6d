/*
 * Carries a connectivity state on the bus; the state is fixed once the event is built.
 */
package app.device;

/** Connectivity changed (type 10006): state -1 no network, 0 disconnected, 1 connected. */
public final class NetworkEvent extends BusEvent {
    public final int state;

    public NetworkEvent(int state) {
        this.state = state;
    }

    @Override
    public int getType() {
        return 10006;
    }
}
