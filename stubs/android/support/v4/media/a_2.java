// Stand-in for android.support.v4.media.a_2, the marker class R8 adds as the last parameter of a
// synthetic constructor so that it does not clash with another one; it has no members.
package android.support.v4.media;

public final class a_2 {
    private a_2() {
    }
}
