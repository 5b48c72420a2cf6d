package app.device;

/** The GNSS callback that ignores every event; used where no listener is set. */
public final class GnssNoopCallback extends GnssCallback {
}
