// Stand-in for the measurement service client (zzjz) under its R8 name app.measurement.w3_2
// (Firebase/GMS measurement internals, not served here): the bound service (D), its owner (z_3) and the calls the copied code makes.
package app.measurement;

public class w3_2 {
    public Object z_3;
    public j0_2 D;

    /** checkOnWorkerThread. */
    public void L() {
    }

    /** checkInitialized. */
    public void zza_3() {
    }

    /** The app metadata for a request. */
    public b5_2 U(boolean forAdId) {
        return new b5_2(null);
    }

    /** Runs the task against the service (here at once). */
    public void X(Runnable task) {
        task.run();
    }

    /** True when the client is connected. */
    public boolean Q() {
        return D != null;
    }

    /** Connection bookkeeping after the service is set. */
    public void W() {
    }

    /** Runs the queued tasks. */
    public void V() {
    }
}
