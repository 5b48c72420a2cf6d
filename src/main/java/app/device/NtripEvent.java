/*
 * Carries an RTK engine request on the bus. The type field, not getType, tells the two request
 * kinds apart, and all three fields are fixed once built.
 */
package app.device;

/**
 * A request of the RTK engine (type 10007): type 1002 asks for correction data (auth: Base64
 * credentials, param: the GGA sentence), 1003 for navigation data (param: the ephemeris systems).
 */
public final class NtripEvent extends BusEvent {
    public final int type;
    public final String auth;
    public final String param;

    public NtripEvent(int type, String auth, String param) {
        this.type = type;
        this.auth = auth;
        this.param = param;
    }

    @Override
    public int getType() {
        return 10007;
    }
}
