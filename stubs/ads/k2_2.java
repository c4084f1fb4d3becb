// Stand-in for the measurement task that sends the default event parameters to the service (a
// zzkd-like lambda), under the R8 name ads.k2_2 (Firebase/GMS measurement internals, not served here): it keeps the client, app metadata
// and parameters; with no measurement service here, running it sends nothing.
package ads;

import android.os.Bundle;

public class k2_2 implements Runnable {
    public final app.measurement.w3_2 client;
    public final app.measurement.b5_2 appInfo;
    public final Bundle parameters;
    public final int kind;

    public k2_2(app.measurement.w3_2 client, app.measurement.b5_2 appInfo, Bundle parameters, int kind) {
        this.client = client;
        this.appInfo = appInfo;
        this.parameters = parameters;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
