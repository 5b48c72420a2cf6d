/*
 * Queries an identifier service over its binder with transaction codes 1 and 2 through
 * BinderCalls. binder must be set before either call, and queryLimitFlag also caches its answer in
 * trackLimited.
 */
package device;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Client of Huawei's open device identifier service (com.huawei.hwid, action
 * com.uodis.opendevice.OPENIDS_SERVICE): the anonymous device id (OAID) and the user's
 * limit-ad-tracking choice.
 */
public final class HuaweiIdServiceProxy {
    static final String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";
    static final int GET_OAID = 1;
    static final int IS_TRACK_LIMITED = 2;

    public IBinder binder;
    public Context context;
    /** Filled by queryLimitFlag. */
    public boolean trackLimited;

    public String getId() throws RemoteException {
        return BinderCalls.readString(binder, DESCRIPTOR, GET_OAID);
    }

    public boolean queryLimitFlag() throws RemoteException {
        trackLimited = BinderCalls.readBoolean(binder, DESCRIPTOR, IS_TRACK_LIMITED);
        return trackLimited;
    }

    /** True while the service process is still there. */
    public boolean queryStatus() {
        // isBinderAlive turns false once the remote process has died, so callers can check before
        // making a transaction.
        return binder != null && binder.isBinderAlive();
    }
}
