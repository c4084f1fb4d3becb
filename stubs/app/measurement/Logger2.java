// Stand-in for the measurement SDK's logger with its levels (zzgo), under the name the copied code uses.
package app.measurement;

import android.util.Log;

public class Logger2 {
    public final Level error = new Level(Log.ERROR);
    public final Level verbose = new Level(Log.VERBOSE);
    public final Level debugLog = new Level(Log.DEBUG);

    public static class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logWithValue(String message, Object value) {
            Log.println(priority, "FA", message + ", " + value);
        }
    }
}
