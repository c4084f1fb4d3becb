// Stand-in for the in-app messaging dismiss type as the copied code names it (logging.Dismissal,
// Kind = FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType) (firebase-inappmessaging, not served here).
package logging;

public final class Dismissal {
    private Dismissal() {
    }

    public enum Kind {
        UNKNOWN_DISMISS_TYPE,
        AUTO,
        CLICK,
        SWIPE
    }
}
