// Stand-in for a result callback of the ads SDK (Google Mobile Ads internals, not served here;
// renamed ab.ResultCallback by the copied code): handed one result.
package ab;

public interface ResultCallback {
    void onResult(Object result);
}
