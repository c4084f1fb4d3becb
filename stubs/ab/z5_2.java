// Stand-in for the ads SDK's request dispatcher under its R8 name ab.z5_2 (Google Mobile Ads internals, not served here): its
// blocking queue of requests, field z.
package ab;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class z5_2 {
    public final BlockingQueue<m6_2> z = new LinkedBlockingQueue<>();
}
