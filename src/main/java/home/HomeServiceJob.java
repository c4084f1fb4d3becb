/*
 * Function2 body for a coroutine launch: invoke creates a DiscountSetupCoroutine for the held
 * activity, runs it on the given continuation and returns its result unchanged. A new coroutine
 * object is made on every call.
 */
package home;

import app.home.DiscountSetupCoroutine;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * Coroutine body launched by HomeActivity. Shows the premium discount on the unlock banner (DiscountSetupCoroutine).
 */
public final class HomeServiceJob implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final HomeActivity activity;

    public HomeServiceJob(HomeActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return new DiscountSetupCoroutine(activity).run(continuation);
    }
}
