// Stand-in for the in-app messaging listener registry (DeveloperListenerManager, renamed
// inapp.ListenerRegistry by the copied code) (firebase-inappmessaging, not served here): the registered dismiss listeners, each in
// an Entry, and the executor they are called on.
package inapp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ListenerRegistry {
    /** FirebaseInAppMessagingDismissListener. */
    public interface DismissListener {
        void messageDismissed(messages.EventSource message);
    }

    /** One registered listener. */
    public static class Entry {
        public final DismissListener listener;

        public Entry(DismissListener listener) {
            this.listener = listener;
        }
    }

    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public final Map<Object, Entry> listeners = new ConcurrentHashMap<>();
}
