// Stand-in for kotlin.jvm.functions.Function0 under the name app.functions.Action: run() is
// invoke() under another name, and invoke() hands on to it.
package app.functions;

import kotlin.jvm.functions.Function0;

public interface Action<R> extends Function0<R> {
    // Function0.invoke()
    R run();

    @Override
    default R invoke() {
        return run();
    }
}
