// Stand-in for kotlin.jvm.functions.Function2 under its R8 name bj.p: m(P1, P2) is invoke(P1, P2)
// under its R8 name, and invoke(P1, P2) hands on to it.
package bj;

import kotlin.jvm.functions.Function2;

public interface p<P1, P2, R> extends Function2<P1, P2, R> {
    // Function2.invoke(P1, P2)
    R m(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return m(p1, p2);
    }
}
