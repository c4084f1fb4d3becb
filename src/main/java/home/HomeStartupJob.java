/*
 * Wraps ProBannerSetupCoroutine as the Function2 a coroutine builder expects: each invoke makes a
 * fresh instance for the stored activity, passes the continuation to run and returns run's result
 * as its own.
 */
package home;

import app.home.ProBannerSetupCoroutine;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * Coroutine body launched by HomeActivity. Keeps the pro badge, the unlock banner and the native ad slot in step with the pro state (ProBannerSetupCoroutine).
 */
public final class HomeStartupJob implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final HomeActivity activity;

    public HomeStartupJob(HomeActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return new ProBannerSetupCoroutine(activity).run(continuation);
    }
}
