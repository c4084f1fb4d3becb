// Stand-in for the in-app messaging request modifier callback (firebase-inappmessaging, not served
// here; renamed ab.RequestModifier by the copied code): edits the request before it is sent.
package ab;

public interface RequestModifier {
    void applyMetadata(RequestContext wrapper);
}
