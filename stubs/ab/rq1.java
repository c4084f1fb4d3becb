// Stand-in for an ads SDK background task under its R8 name ab.rq1 (Google Mobile Ads internals,
// not served here): an AsyncTask that keeps a reference, field a, to the queue that runs it.
package ab;

import android.os.AsyncTask;

public abstract class rq1 extends AsyncTask<Void, Void, Object> {
    public Object a;
}
