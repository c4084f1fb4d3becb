// Stand-in for kotlinx.coroutines.BuildersKt under its R8 name k7.g_2: l(...) is
// launch$default(...), the launch call with default arguments, whose CoroutineStart R8 turned into
// an int (0 = none, otherwise ordinal + 1). It hands on to BuildersKt.launch.
package k7;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class g_2 {
    private g_2() {
    }

    // BuildersKt.launch$default(CoroutineScope, CoroutineContext, CoroutineStart, Function2, int, Object)
    public static Job l(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask, Object marker) {
        CoroutineContext launchContext = (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart launchStart = (mask & 2) != 0 || start == 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start - 1];
        return BuildersKt.launch(scope, launchContext, launchStart, block);
    }

    // BuildersKt.runBlocking$default(CoroutineContext, Function2, int, Object): bit 1 of the mask
    // means the default context. It hands on to BuildersKt.runBlocking.
    // The call sites declare no checked exception, so an InterruptedException is rethrown as is.
    public static Object s(CoroutineContext context, Function2 block, int mask, Object marker) {
        try {
            return BuildersKt.runBlocking((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, block);
        } catch (InterruptedException e) {
            throw g_2.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
