/*
 * Coroutine body that starts the install referrer connection for the application and passes a
 * ReferrerStateListener to receive the result. invoke builds a fresh instance bound to the given
 * continuation and runs invokeSuspend straight away. The body has no suspension point; it only
 * calls startConnection, and storing the referrer happens later in the listener's callbacks.
 */
package app.startup;

import com.android.installreferrer.api.InstallReferrerClient;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.remove.IxveLioApplication;

@DebugMetadata(c = "ixvelio.app.remove.IxveLioApplication$getAndSaveReferrer$1", f = "IxveLioApplication.kt", l = {}, m = "invokeSuspend")
public final class GetAndSaveReferrerLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final IxveLioApplication application;

    public GetAndSaveReferrerLambda(IxveLioApplication application, Continuation<? super GetAndSaveReferrerLambda> continuation) {
        // Arity 2 matches the Function2 interface: a CoroutineScope plus the continuation.
        super(2, (Continuation) continuation);
        this.application = application;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The incoming value, the scope, is not kept; only the application reference is copied to
        // the new instance.
        return (Continuation<Unit>) (Continuation) new GetAndSaveReferrerLambda(application, (Continuation) continuation);
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((GetAndSaveReferrerLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure passed in as the resumed result before doing work.
        ResultKt.throwOnFailure(result);
        InstallReferrerClient client = application.referrerClient;
        // referrerClient must be assigned before this runs; if it is null, an
        // UninitializedPropertyAccessException naming referrerClient is thrown instead of
        // connecting.
        if (client != null) {
            client.startConnection(new ReferrerStateListener(application));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
        throw null;
    }
}
