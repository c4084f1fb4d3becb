// Stand-in for a storage supplier of the ads SDK (Google Mobile Ads internals, not served here;
// renamed ab.ValueSource by the copied code).
package ab;

public interface ValueSource {
    Object getStorage();
}
