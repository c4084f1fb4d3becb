// Stand-in for androidx.media3.exoplayer.analytics.AnalyticsListener as the copied code names it
// (app.dispatch2.EventWriter, EventKey = AnalyticsListener.EventTime, callbacks under invented
// names). Like the real interface, every callback has an empty default body; only the callbacks
// the copied code calls.
package app.dispatch2;

public interface EventWriter {
    /** AnalyticsListener.EventTime. */
    class EventKey {
    }

    default void writeError(EventKey key, Exception error) {
    }

    default void writeStyle(EventKey key, metadata.MediaTrack track) {
    }

    default void setIntValue(EventKey key, int value) {
    }

    default void setFlag(EventKey key, int value, boolean flag) {
    }

    default void setCount(EventKey key, long value, int count) {
    }

    default void setObject(EventKey key, Object value, long time) {
    }

    default void recordBegin(EventKey key, String name, long start) {
    }

    default void recordFinish(EventKey key, String name, long stop, long start) {
    }

    default void recordSession(EventKey key, int kind, String name, long start) {
    }

    default void recordStart(EventKey key, String name, long start) {
    }

    default void recordEnd(EventKey key, String name, long end, long start) {
    }

    default void setTimestamp(EventKey key, long position) {
    }

    default void setValue(EventKey key, media.ValueRecord value) {
    }

    default void sendRequest(EventKey key, net.RequestParams request, net.ResponseParams response) {
    }

    default void recordTrack(EventKey key, media.MediaFormat2 format) {
    }

    default void recordSettings(EventKey key, media.MediaFormat2 format, app.handlers.EventSettings settings) {
    }

    default void recordEvent(EventKey key, int trackType, media.MediaFormat2 format) {
    }

    default void setName(EventKey key, String name) {
    }

    default void setPlayer(EventKey key, media.Player.Listener listener) {
    }

    default void writeTask(EventKey key, media.TrackParamsBuilder params) {
    }
}
