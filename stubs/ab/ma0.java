// Stand-in for the Timeline of the ExoPlayer copy in the ads SDK, under its R8 name ab.ma0
// (the ExoPlayer copy built into the ads SDK, not served here): o = isEmpty.
package ab;

public class ma0 {
    /**
     * Always true here, so every timeline reads as empty; the library's Timeline.isEmpty is true
     * only when the timeline has no windows.
     */
    public boolean o() {
        return true;
    }
}
