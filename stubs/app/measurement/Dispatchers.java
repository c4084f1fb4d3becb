// Stand-in for the measurement SDK's table of flag-dispatch keys, under the name the copied code uses.
package app.measurement;

public final class Dispatchers {
    public static final Dispatcher DEFAULT = new Dispatcher("default");

    private Dispatchers() {
    }
}
