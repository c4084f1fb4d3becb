// Stand-in for com.google.firebase.perf.v1.CpuMetricReading under its R8 name wf.b_2 (Firebase
// Performance is not served here): one reading, its time in microseconds and the process CPU time.
package wf;

public final class b_2 {
    public final long timestampUs;
    public final long cpuTimeMs;

    public b_2(long timestampUs, long cpuTimeMs) {
        this.timestampUs = timestampUs;
        this.cpuTimeMs = cpuTimeMs;
    }
}
