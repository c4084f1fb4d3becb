// Stand-in for Tag Manager's event forwarder to the measurement service, under the name the copied code uses.
package app.core;

import android.content.Context;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

public class EventManager {
    public int state;
    public String appName;
    public List<ExecutionContext> pendingEvents;
    public Transport transport;
    public Context context;

    public EventManager(Context context, String appName, Transport transport) {
        this.context = context;
        this.appName = appName;
        this.transport = transport;
    }

    public interface Transport {
        void sendEvent(String origin, String name, String key, Map<String, Object> params) throws RemoteException;
    }
}
