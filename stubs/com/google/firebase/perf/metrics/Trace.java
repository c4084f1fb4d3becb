// Stand-in for com.google.firebase.perf.metrics.Trace (Firebase Performance Monitoring is not
// served here): start/stop time a span; on stop its name, duration and metrics go to the log
// (android.util.Log, tag "FirebasePerformance").
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Trace {
    private final String name;
    private final Map<String, Long> metrics = new TreeMap<>();
    private long startedAt = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        // A second start restarts the clock here, while the SDK warns and keeps the first start.
        startedAt = SystemClock.elapsedRealtime();
    }

    public void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }

    public void stop() {
        if (startedAt < 0) {
            Log.w("FirebasePerformance", "Trace '" + name + "' has not been started so unable to stop!");
            return;
        }
        long duration = SystemClock.elapsedRealtime() - startedAt;
        Log.i("FirebasePerformance", "trace " + name + " " + duration + " ms " + metrics);
    }
}
