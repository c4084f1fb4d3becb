/*
 * Declares a binder interface for a custom tabs service and a client-side proxy that sends its two
 * calls to another process. Proxy2 writes the interface token and the argument into a Parcel. It
 * then makes a blocking transact with code 2 for warmupWithFlags or 3 for newSessionWithCallback,
 * rethrows any exception sent back, and reads a nonzero int as true.
 */
package customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {

    public boolean newSessionWithCallback(final Callback callback) throws RemoteException;

    boolean warmupWithFlags(final long flags) throws RemoteException;

    public abstract static class Stub extends Binder implements CustomTabsService {
        public static final int FLAGS_NONE = 0;

        public static class Proxy2 implements CustomTabsService {
            public IBinder remote;

            public Proxy2(final IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean warmupWithFlags(final long flags) throws RemoteException {
                // Both parcels are recycled in finally, so they go back to the pool even when
                // transact or readException throws.
                final Parcel data = Parcel.obtain(), reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean newSessionWithCallback(final Callback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The callback must be a Callback.Stub or the cast throws. It is sent as a
                    // binder the service can call back through.
                    data.writeStrongBinder((Callback.Stub) callback);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
