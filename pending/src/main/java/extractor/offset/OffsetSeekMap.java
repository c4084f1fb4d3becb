package extractor.offset;

import d2.e0_2;
import d2.f0_2;
import d2.g0_2;
import d2.q_2;

/**
 * Wraps a q_2 and shifts by timeOffsetUs the seek points reported through the object passed to i.
 */
public final class OffsetSeekMap implements q_2 {

    public final long timeOffsetUs;
    public final q_2 seekMap;

    public OffsetSeekMap(long timeOffsetUs, q_2 seekMap) {
        this.timeOffsetUs = timeOffsetUs;
        this.seekMap = seekMap;
    }

    @Override
    public void d() {
        seekMap.d();
    }

    @Override
    public g0_2 h(int id, int type) {
        return seekMap.h(id, type);
    }

    @Override
    public void i(e0_2 outputSeekMap) {
        // seekMap receives a wrapper instead of outputSeekMap itself, while e() and j() pass
        // straight through.
        seekMap.i(
                new e0_2() {
                    @Override
                    public boolean e() {
                        return outputSeekMap.e();
                    }

                    @Override
                    public e0_2.a_2 i(long timeUs) {
                        e0_2.a_2 seekPoints = outputSeekMap.i(timeUs);
                        // timeOffsetUs is added to the second field of both points, and the first
                        // fields are kept. For example, 500000 with offset 1000000 gives 1500000.
                        return new e0_2.a_2(
                                new f0_2(
                                        seekPoints.a.a,
                                        seekPoints.a.b + timeOffsetUs),
                                new f0_2(
                                        seekPoints.b.a,
                                        seekPoints.b.b + timeOffsetUs));
                    }

                    @Override
                    public long j() {
                        return outputSeekMap.j();
                    }
                });
    }
}
