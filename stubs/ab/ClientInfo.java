// Stand-in for the in-app messaging ClientAppInfo protobuf message (firebase-inappmessaging, not
// served here; renamed ab.ClientInfo by the copied code): only the app identifier.
package ab;

public class ClientInfo {
    public String identifier = "";

    public ClientInfo() {
    }

    ClientInfo(ClientInfo other) {
        this.identifier = other.identifier;
    }

    public MessageBuilder toBuilder() {
        return new ClientInfoBuilder(new ClientInfo(this));
    }

    /** The generated setter the builder calls. */
    public static void setIdentifier(ClientInfo info, String identifier) {
        if (identifier == null) {
            throw new NullPointerException();
        }
        info.identifier = identifier;
    }
}
