// Stand-in for the AnalyticsListener.EventTime of the ExoPlayer copy in the ads SDK, under its R8
// name ab.yg2 (the ExoPlayer copy built into the ads SDK, not served here).
package ab;

public class yg2 {
}
