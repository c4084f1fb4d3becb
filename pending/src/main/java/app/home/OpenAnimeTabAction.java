package app.home;

import app.coroutines.SuspendLambda;
import app.functions.Action;
import app.kotlin.Unit;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class OpenAnimeTabAction extends SuspendLambda implements Action {
    public final HomeActivity activity;

    public OpenAnimeTabAction(HomeActivity homeActivity) {
        this.activity = homeActivity;
        super(0);
    }

    @Override
    public Object run() {
        this.activity.getViewModel().emitContent(HomeViewModel.HomeContent.Dismissed.INSTANCE);
        this.activity.getViewModel().checkAndShowNextContent();
        return Unit.INSTANCE;
    }
}
