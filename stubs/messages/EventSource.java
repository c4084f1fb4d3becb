// Stand-in for the in-app message being shown as the copied code names it (messages.EventSource)
// (firebase-inappmessaging, not served here): its campaign id and options, where suppressed marks a test message whose events are
// not logged.
package messages;

public class EventSource {
    public static class Options {
        public final boolean suppressed;

        public Options(boolean suppressed) {
            this.suppressed = suppressed;
        }
    }

    public final String campaignId;
    public final Options options;

    public EventSource(String campaignId, Options options) {
        this.campaignId = campaignId;
        this.options = options;
    }
}
