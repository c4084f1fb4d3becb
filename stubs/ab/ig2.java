// Stand-in for the PlaybackInfo of the ExoPlayer copy in the ads SDK, under its R8 name ab.ig2
// (the ExoPlayer copy built into the ads SDK, not served here): the timeline (a), the period id (b), the position (d) and the requested content
// position (s).
package ab;

public class ig2 {
    /** MediaPeriodId: a = isAd. */
    public static class PeriodId {
        public final Object periodUid;
        public final int adGroupIndex;

        public PeriodId(Object periodUid, int adGroupIndex) {
            this.periodUid = periodUid;
            this.adGroupIndex = adGroupIndex;
        }

        public boolean a() {
            return adGroupIndex != -1;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof PeriodId)) {
                return false;
            }
            PeriodId other = (PeriodId) o;
            return java.util.Objects.equals(periodUid, other.periodUid) && adGroupIndex == other.adGroupIndex;
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(periodUid, adGroupIndex);
        }
    }

    public ma0 a;
    public PeriodId b;
    public long d;
    public long s;
}
