/*
 * Runs one of two jobs chosen by kind. Kind 0 hands an Exception to an audio listener's B, and any
 * other kind delivers a Firebase Event to the EventHandler stored as a map entry's key.
 */
package audio;

import java.util.Map;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) this.first;
                Exception exc = (Exception) this.second;
                AudioRendererEventListener audioRendererEventListener = eventDispatcher.listener;
                int sdkInt = androidx.media3.common.util.Util.SDK_INT;
                audioRendererEventListener.B(exc);
                return;
            default:
                // Only the entry's key is used. The cast assumes callers stored an EventHandler
                // there, otherwise run throws.
                Map.Entry entry = (Map.Entry) this.first;
                com.google.firebase.events.Event event = (com.google.firebase.events.Event) this.second;
                ((com.google.firebase.events.EventHandler) entry.getKey()).handle(event);
                return;
        }
    }
}
