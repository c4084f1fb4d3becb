/*
 * Coroutine lambda written as a class: each invoke builds a new HomeEventSetupCoroutine for the
 * stored activity, hands it the continuation and returns whatever run returns. Since nothing is
 * kept between calls, a relaunch starts from a fresh object.
 */
package home;

import app.home.HomeEventSetupCoroutine;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * Coroutine body launched by HomeActivity. Shows the home content (tutorial, announcements, popups) the view model asks for (HomeEventSetupCoroutine).
 */
public final class HomeEventsJob implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final HomeActivity activity;

    public HomeEventsJob(HomeActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return new HomeEventSetupCoroutine(activity).run(continuation);
    }
}
