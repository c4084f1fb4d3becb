// Stand-in for the measurement scion (zzfr) under its R8 name app.measurement.w1_2 (Firebase/GMS measurement internals, not served here):
// the preferences (q), utilities (z), logger (T), config (E), service client (v) and clock value
// (a) the copied code reaches.
package app.measurement;

import android.os.Bundle;
import android.util.Log;

public class w1_2 {
    /** A stored bundle preference: a reads it, b writes it. */
    public static class BundlePref {
        private Bundle value = new Bundle();

        public Bundle a() {
            return new Bundle(value);
        }

        public void b(Bundle bundle) {
            value = bundle == null ? new Bundle() : new Bundle(bundle);
        }
    }

    /** The preferences: V holds the default event parameters. */
    public static class Prefs {
        public final BundlePref V = new BundlePref();
    }

    /** One log level: a, b and c log a message with 0, 1 or 2 values. */
    public static class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void a(String message) {
            Log.println(priority, "FA", message);
        }

        public void b(String message, Object value) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public void c(String message, Object value1, Object value2) {
            Log.println(priority, "FA", message + ": " + value1 + ", " + value2);
        }
    }

    /** The logger: K warnings, M verbose. */
    public static class Logger {
        public final Level K = new Level(Log.WARN);
        public final Level M = new Level(Log.VERBOSE);
    }

    /** The config: Q is the maximum number of event parameters. */
    public static class Config {
        public int Q() {
            return 100;
        }
    }

    public final Prefs prefs = new Prefs();
    public final y4_2 utils = new y4_2();
    public final Logger logger = new Logger();
    public final Config E = new Config();
    public final w3_2 client = new w3_2();

    public Prefs q() {
        return prefs;
    }

    public y4_2 z() {
        return utils;
    }

    public Logger T() {
        return logger;
    }

    public w3_2 v() {
        return client;
    }

    /** The current value handed to result receivers (the current time). */
    public Object a() {
        return System.currentTimeMillis();
    }
}
