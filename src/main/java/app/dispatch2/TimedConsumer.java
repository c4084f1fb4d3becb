/*
 * Applies a start, an end and a session entry with mode 1 to the EventWriter passed to accept,
 * using one key and one name.
 */
package app.dispatch2;

import util.Listeners;

public final class TimedConsumer implements Listeners.Consumer {

    public final EventWriter.EventKey target;

    public final String name;
    public final long start;
    public final long end;

    public TimedConsumer(EventWriter.EventKey eventKey, String name, long start, long end) {

        this.target = eventKey;
        this.name = name;
        this.start = start;
        this.end = end;

    }

    @Override
    public final void accept(Object obj) {

        EventWriter.EventKey task = this.target;
        String playerListener = this.name;
        long playWhenReady = this.start;
        long playbackState = this.end;
        EventWriter service = (EventWriter) obj;
        // start is passed to all three calls, and end goes only to recordEnd, ahead of start. For
        // example, start 5 and end 9 give recordEnd(.., 9, 5).
        service.recordStart(task, playerListener, playWhenReady);
        service.recordEnd(task, playerListener, playbackState, playWhenReady);
        service.recordSession(task, 1, playerListener, playWhenReady);

    }
}
