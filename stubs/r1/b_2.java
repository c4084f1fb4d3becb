// Stand-in for androidx.media3.exoplayer.analytics.AnalyticsListener under its R8 name r1.b_2
// (a_2 = AnalyticsListener.EventTime). Like the real interface, every callback has an empty
// default body; only the callbacks the copied code calls, under their R8 letters.
package r1;

public interface b_2 {
    /** AnalyticsListener.EventTime. */
    class a_2 {
    }

    default void s(a_2 eventTime, l1.n0_2 metadata) {
    }

    default void i(a_2 eventTime, l1.n0_2 metadata) {
    }

    default void l0(a_2 eventTime, l1.t_2 format) {
    }

    default void A(a_2 eventTime, l1.t_2 format, q1.g_2 reuseEvaluation) {
    }

    default void b(a_2 eventTime, int trackType, l1.t_2 format) {
    }

    default void E(a_2 eventTime, q1.f_2 counters) {
    }

    default void Z(a_2 eventTime, int trackType, q1.f_2 counters) {
    }

    default void a0(a_2 eventTime, q1.f_2 counters) {
    }

    default void f0(a_2 eventTime, int trackType, q1.f_2 counters) {
    }

    default void b0(a_2 eventTime, l1.z_2 mediaItem, int reason) {
    }

    /** The callback R8-named P, handed only the event time (which one can't be told). */
    default void P(a_2 eventTime) {
    }
}
