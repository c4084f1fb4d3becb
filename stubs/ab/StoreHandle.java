// Stand-in for a storage handle of the ads SDK (Google Mobile Ads internals, not served here;
// renamed ab.StoreHandle by the copied code): only passed along.
package ab;

public class StoreHandle {
}
