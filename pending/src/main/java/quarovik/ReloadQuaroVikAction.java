package quarovik;

import functions.Action;

import lambdas.Lambda;

import lang.Unit;

import ixvelio.app.remove.screen.anime.result.QuaroVikActivity;

/**
 * Zero-argument action that asks the view model to reload the result.
 */
public final class ReloadQuaroVikAction extends Lambda implements Action {
    public final QuaroVikActivity activity;

    public ReloadQuaroVikAction(QuaroVikActivity quaroVikActivity) {
        super(0);
        this.activity = quaroVikActivity;
    }

    @Override
    public Object invoke() {
        this.activity.getViewModel().reload();
        return Unit.INSTANCE;
    }
}
