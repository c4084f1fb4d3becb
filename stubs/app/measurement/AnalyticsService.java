// Stand-in for the measurement SDK's central service object (zzhj), under the name the copied code uses.
package app.measurement;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.List;

public class AnalyticsService {
    public final Context context;
    public Clock clock = DefaultClock.getInstance();
    public final Logger2 logger = new Logger2();
    public final TaskScheduler taskExecutor = new TaskScheduler();
    public final Utils utils = new Utils();

    public AnalyticsService(Context context) {
        this.context = context;
    }

    public static void checkComponentCreated() {
    }

    public Logger2 getLogger() {
        return logger;
    }

    public TaskScheduler getTaskExecutor() {
        return taskExecutor;
    }

    public Utils getUtils() {
        return utils;
    }

    public static class Utils {
        public Bundle buildEventParams(String appId, String eventName, Bundle params, List<String> ignoredKeys, boolean fromUser) {
            Bundle out = new Bundle();
            if (params != null) {
                for (String key : params.keySet()) {
                    if (ignoredKeys != null && ignoredKeys.contains(key)) continue;
                    Object value = params.get(key);
                    if (value instanceof String) out.putString(key, (String) value);
                    else if (value instanceof Long) out.putLong(key, (Long) value);
                    else if (value instanceof Double) out.putDouble(key, (Double) value);
                    else if (value instanceof Integer) out.putLong(key, (Integer) value);
                    else if (value instanceof Bundle) out.putBundle(key, (Bundle) value);
                    else if (value != null) out.putString(key, String.valueOf(value));
                }
            }
            return out;
        }
    }
}
