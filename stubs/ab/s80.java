// Stand-in for the ads SDK's executor holder under its R8 name ab.s80 (Google Mobile Ads internals, not served here): its shared
// handle a.
package ab;

public class s80 {
    public static final h90 a = new h90();
}
