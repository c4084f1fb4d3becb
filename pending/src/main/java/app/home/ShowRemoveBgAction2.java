package app.home;

import app.coroutines.SuspendLambda;
import app.functions.Action;
import app.kotlin.Unit;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class ShowRemoveBgAction2 extends SuspendLambda implements Action {
    public final HomeActivity activity;

    public ShowRemoveBgAction2(HomeActivity homeActivity) {
        this.activity = homeActivity;
        super(0);
    }

    @Override
    public Object run() {
        HomeActivity.showExitAdThenFinish(this.activity);
        return Unit.INSTANCE;
    }
}
