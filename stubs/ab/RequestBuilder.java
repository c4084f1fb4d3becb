// Stand-in for the builder of the in-app messaging FetchEligibleCampaignsRequest message
// (firebase-inappmessaging, not served here; renamed ab.RequestBuilder by the copied code).
package ab;

public class RequestBuilder extends MessageBuilder {
    public RequestBuilder(Request instance) {
        super(instance);
    }

    @Override
    public void copyOnWrite() {
        instance = new Request((Request) instance);
    }
}
