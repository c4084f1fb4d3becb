/*
 * Handles the anime onboarding action: it dismisses the current home content in the view model's
 * scope, calls openToolWithPermission with code 4, and increments a stored count of how often this
 * action ran.
 */
package app.home;

import android.content.Context;

import app.coroutines.CoroutineBuilders;
import kotlin.jvm.internal.Lambda;
import app.functions.Action;
import kotlin.Unit;
import app.support.Intrinsics;
import androidx.lifecycle.ViewModelKt;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class AnimeOnboardingAction extends Lambda<Unit> implements Action<Unit> {
    public final HomeActivity activity;

    public AnimeOnboardingAction(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
    }

    @Override
    public Unit run() {
        HomeViewModel viewModel = this.activity.getViewModel();
        // The dismissal runs as a coroutine bound to the view model, so it continues after this
        // call returns and is cancelled when the view model is cleared.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new DismissContent(viewModel, null), 3, null);
        this.activity.openToolWithPermission(4);
        Context context = IxveLioApplication.instance;
        // throwMissing reports an unset application instance; the throw null that follows ends the
        // branch either way.
        if (context == null) {
            Intrinsics.throwMissing("instance");
            throw null;
        }
        // A missing key reads as 0, so the first run stores 1; apply updates the value in memory
        // at once and writes it to disk in the background.
        long count = context.getSharedPreferences("snap_edit", 0).getLong("SHOW_ANIME_HOME_ONBOARD_POPUP_COUNT", 0L) + 1L;
        Context context1 = IxveLioApplication.instance;
        if (context1 == null) {
            Intrinsics.throwMissing("instance");
            throw null;
        }
        context1.getSharedPreferences("snap_edit", 0).edit().putLong("SHOW_ANIME_HOME_ONBOARD_POPUP_COUNT", count).apply();
        return Unit.INSTANCE;
    }
}
