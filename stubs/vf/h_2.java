// Stand-in for com.google.firebase.perf.util.Timer under its R8 name vf.h_2 (Firebase Performance
// is not served here): the wall-clock time in microseconds at which it was made.
package vf;

public final class h_2 {
    public final long a;

    public h_2() {
        this.a = System.currentTimeMillis() * 1000L;
    }
}
