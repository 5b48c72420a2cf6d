/*
 * Sends a synchronous binder transaction whose only argument is the interface token, then reads
 * one result from the reply: a string, or an int taken as a boolean. The parcels are recycled in
 * finally even when the transaction throws, and readException rethrows any exception the service
 * wrote into the reply.
 */
package device;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** One-shot binder transactions on an identifier service. */
final class BinderCalls {
    private BinderCalls() {
    }

    static String readString(IBinder binder, String descriptor, int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    static boolean readBoolean(IBinder binder, String descriptor, int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            binder.transact(code, data, reply, 0);
            reply.readException();
            // Any nonzero int is true.
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
