// Stand-in for io.perfmark.Link (R8 name androidx.lifecycle.u0_2), as valnetra.ValneTraBase uses it:
// a link carrying a single id.
package androidx.lifecycle;

public final class u0_2 {
    public final long linkId;

    public u0_2(long linkId) {
        this.linkId = linkId;
    }
}
