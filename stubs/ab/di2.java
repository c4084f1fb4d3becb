// Stand-in for a player component of the ExoPlayer copy in the ads SDK, under its R8 name ab.di2
// (the ExoPlayer copy built into the ads SDK, not served here): only a type.
package ab;

public interface di2 {
}
