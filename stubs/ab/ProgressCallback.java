// Stand-in for a byte-count callback of the ads SDK (Google Mobile Ads internals, not served here;
// renamed ab.ProgressCallback by the copied code): adds to a running total.
package ab;

public interface ProgressCallback {
    void addTotal(long delta);
}
