package app.home;

import kotlin.jvm.internal.Lambda;
import app.functions.Action;
import kotlin.Unit;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class OpenSettingsAction extends Lambda implements Action {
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
