// Stand-in for the playlist timeline of the ExoPlayer copy in the ads SDK, under its R8 name
// ab.mg2 (the ExoPlayer copy built into the ads SDK, not served here): the per-item timelines, field h; empty when it has none.
package ab;

public class mg2 extends ma0 {
    public final ma0[] h;

    public mg2(ma0[] h) {
        this.h = h;
    }

    @Override
    public boolean o() {
        return h.length == 0;
    }
}
