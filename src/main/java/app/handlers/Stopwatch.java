/*
 * Playback clock whose position is a banked value plus, while running, the realtime elapsed since
 * startTime scaled by the playback speed. A speed change first banks the position at the old rate,
 * so only later time uses the new rate.
 */
package app.handlers;

import androidx.media3.exoplayer.MediaClock;

public final class Stopwatch implements MediaClock {

    public final androidx.media3.common.util.Clock clock;
    public boolean running;
    /**
     * Microseconds banked at the last reset or speed change.
     */
    public long accumulated;
    /**
     * Clock elapsedRealtime in milliseconds when the current running span began.
     */
    public long startTime;
    public androidx.media3.common.PlaybackParameters speed;

    public Stopwatch(androidx.media3.common.util.Clock clock) {
        this.clock = clock;
        this.speed = androidx.media3.common.PlaybackParameters.DEFAULT;
    }

    @Override
    public long getPositionUs() {
        long position = this.accumulated;
        if (this.running) {
            // Example: accumulated 1,000,000 µs and 500 ms elapsed give 1,500,000 at rate 1.0, and
            // 2,000,000 at rate 2.0 where the 500 ms maps to 1,000,000 µs.
            long elapsed = this.clock.elapsedRealtime() - this.startTime;
            androidx.media3.common.PlaybackParameters parameters = this.speed;
            float rate = parameters.speed;
            // At rate 1.0 the elapsed time goes through Util.msToUs instead of the multiplication
            // by A.
            if (rate == 1.0f) {
                position += androidx.media3.common.util.Util.msToUs(elapsed);
            } else {
                // Scale the elapsed time by the current playback speed.
                position += parameters.getMediaTimeUsForPlayoutTimeMs(elapsed);
            }
        }
        return position;
    }

    public void setAccumulated(long position) {
        this.accumulated = position;
        if (this.running) {
            this.startTime = this.clock.elapsedRealtime();
        }
    }

    @Override
    public void setPlaybackParameters(androidx.media3.common.PlaybackParameters parameters) {
        if (this.running) {
            // Banks the position at the old speed first, so time already played isn't rescaled by
            // the new rate.
            setAccumulated(getPositionUs());
        }
        this.speed = parameters;
    }

    @Override
    public androidx.media3.common.PlaybackParameters getPlaybackParameters() {
        return this.speed;
    }

    public void start() {
        // Repeated calls while running leave startTime untouched, so the span isn't restarted.
        if (!this.running) {
            this.startTime = this.clock.elapsedRealtime();
            this.running = true;
        }
    }
}
