/*
 * Carries a key, two untyped objects and a kind, and applies them to the EventWriter passed to
 * accept. Kind 0 treats the objects as a MediaFormat2 and an EventSettings and makes three record
 * calls. Any other kind treats them as request and response params and sends one request.
 */
package app.dispatch2;

import app.handlers.EventSettings;
import media.MediaFormat2;
import net.RequestParams;
import net.ResponseParams;
import util.Listeners;

public final class TwoStepConsumer implements Listeners.Consumer {

    /**
     * Only 0 picks the format branch; every other value, including negatives, picks the request
     * branch.
     */
    public final int kind;

    public final EventWriter.EventKey callback;

    public final Object first;

    public final Object second;

    public TwoStepConsumer(EventWriter.EventKey eventKey, Object settings, Object track, int kind) {
        this.kind = kind;
        this.callback = eventKey;
        this.first = settings;
        this.second = track;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind){
            default:{
                EventWriter.EventKey eventKey = this.callback;
                RequestParams requestParams = (RequestParams) this.first;
                ResponseParams responseParams = (ResponseParams) this.second;
                EventWriter eventWriter = (EventWriter) obj;
                eventWriter.sendRequest(eventKey, requestParams, responseParams);
                return;
            }

            case 0:{
                EventWriter.EventKey eventKey2 = this.callback;
                MediaFormat2 mediaFormat2 = (MediaFormat2) this.first;
                EventSettings eventSettings = (EventSettings) this.second;
                EventWriter eventWriter2 = (EventWriter) obj;
                // The order is: the track first, then the settings for the same format, then
                // recordEvent with mode 2 and the format.
                eventWriter2.recordTrack(eventKey2, mediaFormat2);
                eventWriter2.recordSettings(eventKey2, mediaFormat2, eventSettings);
                eventWriter2.recordEvent(eventKey2, 2, mediaFormat2);
                return;
            }
        }
    }
}
