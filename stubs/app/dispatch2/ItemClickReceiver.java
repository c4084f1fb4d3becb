// Stand-in for androidx.media3.exoplayer.analytics.AnalyticsListener under the name the copied
// listener-set events use (ItemClickReceiver; its EventTime is ClickableItemHolder). Which
// AnalyticsListener callbacks onStateChanged (an int value), onNameReported (a String value) and
// receive (no value) are can't be told from the copied code; like the real callbacks they do
// nothing by default.
package app.dispatch2;

public interface ItemClickReceiver {

    /** AnalyticsListener.EventTime: the moment an event is reported for. */
    class ClickableItemHolder {
    }

    default void onStateChanged(ClickableItemHolder eventTime, int value) {
    }

    default void onNameReported(ClickableItemHolder eventTime, String value) {
    }

    default void receive(ClickableItemHolder eventTime) {
    }
}
