// Stand-in for GMS's Clock as used by the measurement SDK, under the name the copied code uses.
package timeutil;

import android.os.SystemClock;

public class TimeSource {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
