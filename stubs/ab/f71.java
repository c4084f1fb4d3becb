// Stand-in for an ads SDK constant holder under its R8 name ab.f71 (Google Mobile Ads internals, not served here): the int a.
package ab;

public class f71 {
    public static int a = 0;
}
