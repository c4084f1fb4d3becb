// Stand-in for a media source holder of the ExoPlayer copy in the ads SDK, under its R8 name ab.lf2
// (the ExoPlayer copy built into the ads SDK, not served here): its current timeline, field b.
package ab;

public class lf2 {
    public ma0 b;
}
