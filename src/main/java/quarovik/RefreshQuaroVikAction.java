/*
 * No-argument callback that restarts anime processing on the activity's view model and returns
 * Unit, as Function0 requires of a Kotlin lambda.
 */
package quarovik;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ixvelio.app.remove.screen.anime.result.QuaroVikActivity;

public final class RefreshQuaroVikAction extends Lambda implements Function0 {
    public final QuaroVikActivity activity;

    public RefreshQuaroVikAction(QuaroVikActivity quaroVikActivity) {
        super(0);
        this.activity = quaroVikActivity;
    }

    @Override
    public Object invoke() {
        this.activity.getViewModel().processAnime();
        return Unit.INSTANCE;
    }
}
