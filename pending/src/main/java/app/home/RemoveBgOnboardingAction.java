package app.home;

import app.coroutines.CoroutineBuilders;
import kotlin.jvm.internal.Lambda;
import app.functions.Action;
import kotlin.Unit;
import preferences.AppUtils;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class RemoveBgOnboardingAction extends Lambda implements Action {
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
