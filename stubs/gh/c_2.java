// Stand-in for kotlin.ResultKt under its R8 name gh.c_2: d(Object) is throwOnFailure(Object).
package gh;

import kotlin.ResultKt;

public final class c_2 {
    private c_2() {
    }

    // ResultKt.throwOnFailure(Object)
    public static void d(Object result) {
        ResultKt.throwOnFailure(result);
    }

    // ResultKt.createFailure(Throwable)
    public static Object b(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
