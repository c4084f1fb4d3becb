// Stand-in for the PlaybackInfoUpdate of the ExoPlayer copy in the ads SDK, under its R8 name
// ab.rf2 (the ExoPlayer copy built into the ads SDK, not served here): the playback info (b), the operation count (c), whether a discontinuity
// happened (d) with its reason (e), and whether the play-when-ready change reason is set (f) with
// that reason (g).
package ab;

public class rf2 {
    public ig2 b;
    public int c;
    public boolean d;
    public int e;
    public boolean f;
    public int g;
}
