// Stand-in for the holder of the in-app messaging fetch request that request modifiers edit
// (firebase-inappmessaging, not served here; renamed ab.RequestContext by the copied code): the
// current request, replaced by the one a builder builds.
package ab;

public class RequestContext {
    private Request request;

    public RequestContext(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(RequestBuilder builder) {
        this.request = (Request) builder.build();
    }
}
