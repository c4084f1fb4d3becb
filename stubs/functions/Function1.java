// Stand-in for kotlin.jvm.functions.Function1 under the name functions.Function1, called through
// its R8 member name: b(P1) is invoke(P1) under its R8 name, and invoke(P1) hands on to it.
package functions;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    // Function1.invoke(P1)
    R b(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return b(p1);
    }
}
