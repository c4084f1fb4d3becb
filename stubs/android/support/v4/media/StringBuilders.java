// Stand-in for the R8-outlined helper that starts a StringBuilder with a given text (R8 placed it in android.support.v4.media).
package android.support.v4.media;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
