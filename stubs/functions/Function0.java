// Stand-in for kotlin.jvm.functions.Function0 under the name functions.Function0, called through
// its R8 member name: c() is invoke() under its R8 name, and invoke() hands on to it.
package functions;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
    // Function0.invoke()
    R c();

    @Override
    default R invoke() {
        return c();
    }
}
