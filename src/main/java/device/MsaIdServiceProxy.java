/*
 * Queries an identifier service over its binder. The constructor rejects any kind outside 1 to 3,
 * and getId maps the kind onto consecutive transaction codes.
 */
package device;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Client of the MSA identifier service (com.mdid.msa). kind picks the id getId returns:
 * 1 OAID, 2 VAID, 3 AAID.
 */
public final class MsaIdServiceProxy {
    static final String DESCRIPTOR = "com.bun.lib.MsaIdInterface";
    static final int IS_SUPPORTED = 1;
    static final int GET_OAID = 3;

    public final int kind;
    public IBinder binder;

    public MsaIdServiceProxy(int kind) {
        if (kind < 1 || kind > 3) {
            throw new IllegalArgumentException("unknown id kind " + kind);
        }
        this.kind = kind;
    }

    public String getId() throws RemoteException {
        // OAID, VAID and AAID are transactions 3, 4 and 5
        return BinderCalls.readString(binder, DESCRIPTOR, GET_OAID + kind - 1);
    }

    public boolean isAvailable() throws RemoteException {
        return BinderCalls.readBoolean(binder, DESCRIPTOR, IS_SUPPORTED);
    }
}
