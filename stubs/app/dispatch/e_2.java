// Stand-in for com.google.android.gms.ads.AdRequest under its R8 name app.dispatch.e_2 (Google Mobile Ads internals, not served here):
// only the internal request it wraps, field a.
package app.dispatch;

public class e_2 {
    public final Object a;

    public e_2(Object a) {
        this.a = a;
    }
}
