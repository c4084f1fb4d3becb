package app.home;

import app.coroutines.CoroutineBuilders;
import app.coroutines.SuspendLambda;
import app.functions.Action;
import app.kotlin.Unit;
import preferences.AppUtils;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class RemoveBgOnboardingAction extends SuspendLambda implements Action {
    public final HomeActivity activity;

    public RemoveBgOnboardingAction(HomeActivity homeActivity) {
        this.activity = homeActivity;
        super(0);
    }

    @Override
    public Object run() {
        HomeViewModel viewModel = this.activity.getViewModel();
        CoroutineBuilders.launch(AppUtils.getViewModelScope(viewModel), null, 0, new DismissContent(viewModel, null), 3, null);
        this.activity.openToolWithPermission(2);
        return Unit.INSTANCE;
    }
}
