/*
 * Same behavior as ShowRemoveBgAction: runs HomeActivity.showExitAdThenFinish for the held
 * activity and returns Unit.
 */
package app.home;

import kotlin.jvm.internal.Lambda;
import app.functions.Action;
import kotlin.Unit;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class ShowRemoveBgAction2 extends Lambda implements Action {
    public final HomeActivity activity;

    public ShowRemoveBgAction2(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
    }

    @Override
    public Object run() {
        HomeActivity.showExitAdThenFinish(this.activity);
        return Unit.INSTANCE;
    }
}
