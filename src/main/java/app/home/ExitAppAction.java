/*
 * Leaves the home screen: starts the exit activity, asks the view model to delete temporary files,
 * then finishes the home activity.
 */
package app.home;

import android.content.Intent;

import kotlin.jvm.internal.Lambda;
import app.functions.Action;
import kotlin.Unit;

import ixvelio.app.remove.screen.home.ExitAppActivity;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class ExitAppAction extends Lambda implements Action {
    public final HomeActivity activity;

    public ExitAppAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object run() {
        // The intent is sent while the home activity is still alive; finish comes last, after the
        // cleanup request.
        this.activity.startActivity(new Intent(this.activity, ExitAppActivity.class));
        this.activity.getViewModel().deleteTempFiles();
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
