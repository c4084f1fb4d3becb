/*
 * Opens the system app-details settings page for this app, where its permissions can be changed.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Lambda;
import app.functions.Action;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class OpenAppDetailsAction extends Lambda implements Action {
    public final HomeActivity activity;

    public OpenAppDetailsAction(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
    }

    @Override
    public Object run() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A package URI built from this app's package name points the settings screen at this app;
        // the null fragment leaves no # part.
        Uri fromParts = Uri.fromParts("package", this.activity.getPackageName(), null);
        Intrinsics.checkNotNullExpressionValue(fromParts, "fromParts(\"package\", packageName, null)");
        intent.setData(fromParts);
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
