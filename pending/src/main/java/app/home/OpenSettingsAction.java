package app.home;

import app.coroutines.SuspendLambda;
import app.functions.Action;
import app.kotlin.Unit;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class OpenSettingsAction extends SuspendLambda implements Action {
    public final HomeActivity activity;

    public OpenSettingsAction(HomeActivity homeActivity) {
        this.activity = homeActivity;
        super(0);
    }

    @Override
    public Object run() {
        this.activity.getViewModel().emitContent(HomeViewModel.HomeContent.Rewarded.INSTANCE);
        this.activity.getViewModel().checkAndShowNextContent();
        return Unit.INSTANCE;
    }
}
