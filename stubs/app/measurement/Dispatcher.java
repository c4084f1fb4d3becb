// Stand-in for the measurement SDK's flag-dispatch key type, under the name the copied code uses.
package app.measurement;

public class Dispatcher {
    public final String name;

    public Dispatcher(String name) {
        this.name = name;
    }
}
