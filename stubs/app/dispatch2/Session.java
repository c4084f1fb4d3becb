// Stand-in for the in-app messaging display callbacks (DisplayCallbacksImpl, renamed
// app.dispatch2.Session by the copied code) (firebase-inappmessaging, not served here): its metrics logger and the message shown.
package app.dispatch2;

public class Session {
    public final inapp.EventBuilderHolder builderHolder;
    public final messages.EventSource source;

    public Session(inapp.EventBuilderHolder builderHolder, messages.EventSource source) {
        this.builderHolder = builderHolder;
        this.source = source;
    }
}
