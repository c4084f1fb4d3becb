// Stand-in for Tag Manager's proxy to the measurement SDK's logEvent (IMeasurementProxy), under the name the copied code uses.
package measurement;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

public class MeasurementProxy {
    /**
     * Only logs, unlike Tag Manager's forwarding proxy.
     */
    public void logEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException {
        Log.i("GoogleTagManager", "logEvent origin=" + origin + " name=" + name + " params=" + params + " timestamp=" + timestamp);
    }
}
