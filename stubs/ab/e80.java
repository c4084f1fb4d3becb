// Stand-in for the ads SDK's client context holder under its R8 name ab.e80 (Google Mobile Ads internals, not served here): the
// context (e) and version info (f) the exception reporter is made from.
package ab;

public class e80 {
    public Object e;
    public Object f;
}
