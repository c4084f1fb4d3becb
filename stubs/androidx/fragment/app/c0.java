// Stand-in for the R8-outlined string-concatenation helper that R8 placed in androidx.fragment.app (class c0).
package androidx.fragment.app;

public final class c0 {
    private c0() {
    }

    public static String a(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
