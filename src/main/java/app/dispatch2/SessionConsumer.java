/*
 * Replays three records on the EventWriter passed to accept: a begin, a finish and a session entry
 * with mode 2, all for the same key and name.
 */
package app.dispatch2;

import util.Listeners;

public final class SessionConsumer implements Listeners.Consumer {

    public final EventWriter.EventKey target;

    public final String playerListener;
    public final long playWhenReady;
    public final long playbackState;

    public SessionConsumer(EventWriter.EventKey task, String name, long playWhenReady, long playbackState) {
        this.target = task;
        this.playerListener = name;
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;

    }

    @Override
    public final void accept(Object obj) {

        EventWriter.EventKey task = this.target;
        String playerListener = this.playerListener;
        long start = this.playWhenReady;
        long stop = this.playbackState;
        EventWriter service = (EventWriter) obj;
        // The first long goes to all three calls, and the second goes only to recordFinish, ahead
        // of the first. For example, fields 10 and 25 give recordBegin(.., 10), recordFinish(..,
        // 25, 10) and recordSession(.., 2, .., 10).
        service.recordBegin(task,playerListener,start);
        service.recordFinish(task, playerListener, stop ,start);
        service.recordSession(task,2,playerListener,start);

    }
}
