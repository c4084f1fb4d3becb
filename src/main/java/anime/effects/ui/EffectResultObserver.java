/*
 * A one-argument callback that casts its value to ErrorDetail and passes non-null values to the
 * activity's handleResult; null is ignored, and every call returns Unit.
 */
package anime.effects.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import state.ErrorDetail;

import kotlin.Unit;

import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;

public final class EffectResultObserver extends Lambda implements Function1 {
    public final EffectSelectionActivity activity;

    public EffectResultObserver(EffectSelectionActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // A value of another type fails here with a ClassCastException.
        ErrorDetail value = (ErrorDetail) obj;
        if (value != null) {
            EffectSelectionActivity activity = this.activity;
            activity.handleResult(value);
        }
        return Unit.INSTANCE;
    }
}
