// Stand-in for kotlin.jvm.functions.Function1 under the name app.functions.Initializer:
// buildModels(P1) is invoke(P1) under another name, and invoke(P1) hands on to it.
package app.functions;

import kotlin.jvm.functions.Function1;

public interface Initializer<P1, R> extends Function1<P1, R> {
    // Function1.invoke(P1)
    R buildModels(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return buildModels(p1);
    }
}
