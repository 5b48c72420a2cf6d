package app.device;

/** The process-wide data bus held by ObserverHub.getInstance(). */
public final class HubObservable extends EventObservable {
}
