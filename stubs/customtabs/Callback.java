// Stand-in for android.support.customtabs.ICustomTabsCallback (the Custom Tabs callback binder
// interface) as the copied code names it: only the interface and its Stub, which is the local
// Binder the service proxy writes into the parcel.
package customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface Callback extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";

    /**
     * Without an onTransact override, incoming callback calls reach no method, unlike the
     * library's Stub.
     */
    abstract class Stub extends Binder implements Callback {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
