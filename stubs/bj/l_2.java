// Stand-in for kotlin.jvm.functions.Function1 under its R8 name bj.l_2: b(P1) is invoke(P1) under
// its R8 name, and invoke(P1) hands on to it.
package bj;

import kotlin.jvm.functions.Function1;

public interface l_2<P1, R> extends Function1<P1, R> {
    // Function1.invoke(P1)
    R b(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return b(p1);
    }
}
