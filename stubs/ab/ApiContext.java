// Stand-in for the in-app messaging API client context (firebase-inappmessaging, not served here;
// renamed ab.ApiContext by the copied code): a holder whose value is the app settings.
package ab;

public class ApiContext {
    /** A lazily provided value. */
    public static class Holder {
        public Object value;

        public Holder(Object value) {
            this.value = value;
        }
    }

    public final Holder holder;

    public ApiContext(Holder holder) {
        this.holder = holder;
    }
}
