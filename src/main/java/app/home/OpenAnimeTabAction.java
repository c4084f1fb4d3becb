/*
 * Dismisses the home content of type Dismissed, then asks the view model to check for and show the
 * next content; the content type passed is all that sets it apart from the Popup and Rewarded
 * actions.
 */
package app.home;

import kotlin.jvm.internal.Lambda;
import app.functions.Action;
import kotlin.Unit;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class OpenAnimeTabAction extends Lambda<Unit> implements Action<Unit> {
    public final HomeActivity activity;

    public OpenAnimeTabAction(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
    }

    @Override
    public Unit run() {
        this.activity.getViewModel().dismissContent(HomeViewModel.ContentType.Dismissed.INSTANCE);
        this.activity.getViewModel().checkAndShowNextContent();
        return Unit.INSTANCE;
    }
}
