/*
 * Forwards extractor output to a delegate, passing endTracks and track straight through but
 * wrapping each seek map it receives. The wrapper keeps seekability, duration and each seek
 * point's time, and adds timeOffsetUs to the byte position of both returned points. For example, a
 * point at time 2,000,000 and position 4096 with timeOffsetUs 512 comes out at time 2,000,000 and
 * position 4608.
 */
package extractor.offset;

import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.TrackOutput;

public final class OffsetSeekMap implements ExtractorOutput {

    public final long timeOffsetUs;
    public final ExtractorOutput seekMap;

    public OffsetSeekMap(long timeOffsetUs, ExtractorOutput seekMap) {
        this.timeOffsetUs = timeOffsetUs;
        this.seekMap = seekMap;
    }

    @Override
    public void endTracks() {
        seekMap.endTracks();
    }

    @Override
    public TrackOutput track(int id, int type) {
        return seekMap.track(id, type);
    }

    @Override
    public void seekMap(SeekMap outputSeekMap) {
        seekMap.seekMap(
                new SeekMap() {
                    @Override
                    public boolean isSeekable() {
                        return outputSeekMap.isSeekable();
                    }

                    @Override
                    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
                        // The delegate's lookup runs on each call, so the shift is applied per
                        // query, and both points are rebuilt even when they are the same point.
                        SeekMap.SeekPoints seekPoints = outputSeekMap.getSeekPoints(timeUs);
                        return new SeekMap.SeekPoints(
                                new SeekPoint(
                                        seekPoints.first.timeUs,
                                        seekPoints.first.position + timeOffsetUs),
                                new SeekPoint(
                                        seekPoints.second.timeUs,
                                        seekPoints.second.position + timeOffsetUs));
                    }

                    @Override
                    public long getDurationUs() {
                        return outputSeekMap.getDurationUs();
                    }
                });
    }
}
