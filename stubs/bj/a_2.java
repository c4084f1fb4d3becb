// Stand-in for kotlin.jvm.functions.Function0 under its R8 name bj.a_2: c() is invoke() under its
// R8 name, and invoke() hands on to it.
package bj;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
    // Function0.invoke()
    R c();

    @Override
    default R invoke() {
        return c();
    }
}
