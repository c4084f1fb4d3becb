// Stand-in for the in-app messaging dismiss logger (renamed store.DismissLogger by the copied code)
// (firebase-inappmessaging, not served here): once the installation id is known it logs the dismissal of the message.
package store;

import android.util.Log;

import inapp.EventBuilderHolder;
import logging.Dismissal;
import messages.EventSource;

public class DismissLogger implements EventBuilderHolder.IdListener {
    public final EventBuilderHolder holder;
    public final EventSource message;
    public final Dismissal.Kind kind;

    public DismissLogger(EventBuilderHolder holder, EventSource message, Dismissal.Kind kind) {
        this.holder = holder;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void onId(String id) {
        // Only logs locally; the library sends a dismiss event to its engagement metrics logger.
        Log.i("FIAM", "dismiss " + kind + " campaign=" + message.campaignId + " installation=" + id);
    }
}
