// Stand-in for the in-app messaging metrics logger client (MetricsLoggerClient, renamed
// inapp.EventBuilderHolder by the copied code) (firebase-inappmessaging, not served here): the installation id provider, the
// listener registry, and logEvent, which writes the event to the log.
package inapp;

import android.util.Log;

public class EventBuilderHolder {
    /** The installation id, handed to listeners when asked (FirebaseInstallationsApi.getId). */
    public static class IdProvider {
        private final String id;

        public IdProvider(String id) {
            this.id = id;
        }

        public IdTask getId() {
            return new IdTask(id);
        }
    }

    /** Listener of the installation id. */
    public interface IdListener {
        void onId(String id);
    }

    /** The id lookup; it is already complete, so a listener is called at once. */
    public static class IdTask {
        private final String id;

        IdTask(String id) {
            this.id = id;
        }

        public IdTask addListener(IdListener listener) {
            // Runs on the caller's thread, unlike Task listeners.
            listener.onId(id);
            return this;
        }
    }

    public final IdProvider idProvider;
    public final ListenerRegistry registry;

    public EventBuilderHolder(IdProvider idProvider, ListenerRegistry registry) {
        this.idProvider = idProvider;
        this.registry = registry;
    }

    /**
     * Only logs the call and ignores isTest; the SDK's logger records and sends the event.
     */
    public void logEvent(messages.EventSource message, String eventName, boolean isTest) {
        Log.i("FIAM", "logEvent " + eventName + " campaign=" + message.campaignId);
    }
}
