// Stand-in for the DefaultAnalyticsCollector of the ExoPlayer copy in the ads SDK, under its R8 name
// ab.jh2 (the ExoPlayer copy built into the ads SDK, not served here): the current event time (l), the event times by id (C) and the listeners (D).
package ab;

import android.util.SparseArray;

public class jh2 {
    public final SparseArray<yg2> C = new SparseArray<>();
    public final zt0 D = new zt0();

    public yg2 l() {
        return new yg2();
    }
}
