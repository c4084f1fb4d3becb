// Stand-in for Tag Manager's binding to the preview service, under the name the copied code uses.
package app.core;

import android.os.RemoteException;

public class PreviewService {
    public Remote remote;

    public boolean isConnected() {
        return remote != null;
    }

    public interface Remote {
        void reset() throws RemoteException;
    }
}
