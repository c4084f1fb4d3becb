/*
 * Dismisses the current home content in the view model's scope and calls openToolWithPermission
 * with code 2; unlike the count action, it stores no counter.
 */
package app.home;

import app.coroutines.CoroutineBuilders;
import kotlin.jvm.internal.Lambda;
import app.functions.Action;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class RemoveBgOnboardingAction extends Lambda<Unit> implements Action<Unit> {
    public final HomeActivity activity;

    public RemoveBgOnboardingAction(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
    }

    @Override
    public Unit run() {
        HomeViewModel viewModel = this.activity.getViewModel();
        // The coroutine is bound to the view model, so the dismissal outlives this click and is
        // cancelled when the view model is cleared.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new DismissContent(viewModel, null), 3, null);
        this.activity.openToolWithPermission(2);
        return Unit.INSTANCE;
    }
}
