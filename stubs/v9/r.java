// Stand-in for the ads SDK's service registry (com.google.android.gms.ads.internal.zzt) under its
// R8 name v9.r (Google Mobile Ads internals, not served here): the singleton B, whose g is the client context holder.
package v9;

public class r {
    public static final r B = new r();

    public final ab.e80 g = new ab.e80();
}
