// Stand-in for an audio/video event dispatcher of the ExoPlayer copy in the ads SDK, under its R8
// name ab.ci2 (the ExoPlayer copy built into the ads SDK, not served here): its listener, field b.
package ab;

public class ci2 {
    public di2 b;
}
