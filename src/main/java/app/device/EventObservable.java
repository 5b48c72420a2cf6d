/*
 * setChanged must come before notifyObservers, because Observable skips notification while its
 * changed flag is clear.
 */
package app.device;

import java.util.Observable;

/** The data bus: observers get every posted BusEvent, on the posting thread. */
public class EventObservable extends Observable {
    public void post(BusEvent event) {
        setChanged();
        notifyObservers(event);
    }
}
