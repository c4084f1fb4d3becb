// Stand-in for the ExoPlayerImpl of the ExoPlayer copy in the ads SDK, under its R8 name ab.mf2
// (the ExoPlayer copy built into the ads SDK, not served here): only the fields and calls the playback-info update uses.
package ab;

import java.util.ArrayList;
import java.util.List;

public class mf2 {
    public int y;
    public int z;
    public boolean A;
    public int B;
    public ig2 T = new ig2();
    public int U;
    public long V;
    public final List<Object> n = new ArrayList<>();

    /** Period position lookup for the new timeline (maybeUpdate...); nothing kept here. */
    public long u(ma0 timeline, ig2.PeriodId periodId, long positionUs) {
        return positionUs;
    }

    /** updatePlaybackInfo: stores the new playback info. */
    public void E(ig2 playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason,
            long discontinuityWindowStartPositionUs, int ignored) {
        T = playbackInfo;
    }
}
