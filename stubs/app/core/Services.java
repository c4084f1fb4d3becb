// Stand-in for GA v4's service container (play-services-analytics-impl zzbx), under the name the copied code uses.
package app.core;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import model.AppClient;

public class Services {
    public final Context applicationContext;
    public Clock clock = DefaultClock.getInstance();
    public final Monitor monitor = new Monitor();
    public final ConfigStore configStore = new ConfigStore();
    public final AppClient appClient;

    public Services(Context context) {
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appClient = new AppClient(this.applicationContext);
    }

    public Monitor getMonitor() {
        return monitor;
    }

    public static class Monitor {
        public void logWarning(String message, Object value) {
            Log.w("GAv4", message + ": " + value);
        }
    }
}
