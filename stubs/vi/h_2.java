// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its R8 name vi.h_2: o(Object,
// Continuation) is create(Object, Continuation) and r(Object) is invokeSuspend(Object) under their
// R8 names; the real methods hand on to them.
package vi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class h_2 extends SuspendLambda {
    public h_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    // SuspendLambda.create(Object, Continuation)
    public abstract Continuation<Unit> o(Object value, Continuation<?> completion);

    // SuspendLambda.invokeSuspend(Object)
    public abstract Object r(Object result);

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return o(value, completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return r(result);
    }
}
