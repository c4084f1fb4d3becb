// Stand-in for the in-app messaging listener notification task (renamed support.Run by the copied
// code) (firebase-inappmessaging, not served here): kind 1 tells the entry's listener that the message was dismissed.
package support;

import inapp.ListenerRegistry;
import messages.EventSource;

public class Run implements Runnable {
    public final ListenerRegistry.Entry entry;
    public final EventSource message;
    public final int kind;

    public Run(ListenerRegistry.Entry entry, EventSource message, int kind) {
        this.entry = entry;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            entry.listener.messageDismissed(message);
        }
    }
}
