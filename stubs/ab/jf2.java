// Stand-in for the player listener of the ExoPlayer copy in the ads SDK, under its R8 name ab.jf2
// (the ExoPlayer copy built into the ads SDK, not served here): its player (y), whose p is the analytics collector.
package ab;

public class jf2 implements di2 {
    public static class Player {
        public Object p;
    }

    public final Player y = new Player();
}
