// Stand-in for the in-app messaging FetchEligibleCampaignsRequest protobuf message
// (firebase-inappmessaging, not served here; renamed ab.Request by the copied code): only its
// client info.
package ab;

public class Request {
    public ClientInfo clientInfo = new ClientInfo();

    public Request() {
    }

    Request(Request other) {
        this.clientInfo = other.clientInfo;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public MessageBuilder toBuilder() {
        return new RequestBuilder(new Request(this));
    }

    /** The generated setter the builder calls. */
    public static void setClientInfo(Request request, ClientInfo clientInfo) {
        if (clientInfo == null) {
            throw new NullPointerException();
        }
        request.clientInfo = clientInfo;
    }
}
