// Stand-in for the builder of the in-app messaging ClientAppInfo message (firebase-inappmessaging,
// not served here; renamed ab.ClientInfoBuilder by the copied code).
package ab;

public class ClientInfoBuilder extends MessageBuilder {
    public ClientInfoBuilder(ClientInfo instance) {
        super(instance);
    }

    @Override
    public void copyOnWrite() {
        instance = new ClientInfo((ClientInfo) instance);
    }
}
