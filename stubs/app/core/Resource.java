// Stand-in for Tag Manager's loaded resource (container payload), under the name the copied code uses.
package app.core;

public class Resource {
    public final byte[] data;

    public Resource(byte[] data) {
        this.data = data;
    }
}
