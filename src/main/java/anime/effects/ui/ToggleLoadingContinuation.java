/*
 * A coroutine body that shows or hides the activity's loading indicator according to the flag it
 * captured. invoke and create both build a fresh copy with the given continuation; invoke then
 * runs invokeSuspend at once with Unit and ignores its first argument.
 */
package anime.effects.ui;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;

import kotlin.coroutines.Continuation;

import app.base.BaseActivity;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity$toggleLoading$1", f = "EffectSelectionActivity.kt", l = {}, m = "invokeSuspend")
public final class ToggleLoadingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EffectSelectionActivity activity;

    public final boolean loading;

    public ToggleLoadingContinuation(boolean z, EffectSelectionActivity effectSelectionActivity, Continuation<? super ToggleLoadingContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.loading = z;
        this.activity = effectSelectionActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ToggleLoadingContinuation continuation = new ToggleLoadingContinuation(this.loading, this.activity, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's return value is dropped, and Unit is returned directly.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ToggleLoadingContinuation(this.loading, this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any UI change.
        ResultKt.throwOnFailure(obj);
        if (this.loading) {
            // The body has no suspension point, so it finishes in one call and returns Unit.
            this.activity.showLoading(null);
        } else {
            this.activity.hideLoading();
        }
        return Unit.INSTANCE;
    }
}
