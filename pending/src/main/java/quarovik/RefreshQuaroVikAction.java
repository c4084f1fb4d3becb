package quarovik;

import functions.Action;

import lambdas.Lambda;

import lang.Unit;

import ixvelio.app.remove.screen.anime.result.QuaroVikActivity;

/**
 * Zero-argument action that asks the view model to reload the result.
 */
public final class RefreshQuaroVikAction extends Lambda implements Action {
    public final QuaroVikActivity activity;

    public RefreshQuaroVikAction(QuaroVikActivity quaroVikActivity) {
        super(0);
        this.activity = quaroVikActivity;
    }

    @Override
    public Object invoke() {
        this.activity.getViewModel().reload();
        return Unit.INSTANCE;
    }
}
