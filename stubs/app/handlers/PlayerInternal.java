// Stand-in for androidx.media3.exoplayer.ExoPlayerImplInternal (package-private in media3 1.4.1;
// the copied player code names it PlayerInternal): only its PlaybackInfoUpdate, the playback info
// handed from the playback thread with the counts and reasons that came with it.
package app.handlers;

public final class PlayerInternal {
    private PlayerInternal() {
    }

    public static final class PlaybackInfoUpdate {
        public PlaybackInfo playbackInfo;
        public int acknowledgedOperations;
        public boolean hasDiscontinuity;
        public int discontinuityReason;
        public boolean hasChangeReason;
        public int changeReason;

        public PlaybackInfoUpdate(PlaybackInfo playbackInfo) {
            this.playbackInfo = playbackInfo;
        }
    }
}
