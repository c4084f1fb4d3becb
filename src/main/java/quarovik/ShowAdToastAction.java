/*
 * Callback that shows a snackbar over the activity with a warning icon and the not-watched-ads
 * message, and attaches three analytics callbacks before showing it.
 */
package quarovik;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.remove.click.CustomSnackbar;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.anime.result.QuaroVikActivity;

import analytics.LogEventCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ShowAdToastAction extends Lambda implements Function0 {
    public final QuaroVikActivity activity;

    public ShowAdToastAction(QuaroVikActivity quaroVikActivity) {
        super(0);
        this.activity = quaroVikActivity;
    }

    @Override
    public Object invoke() {
        CustomSnackbar.CustomSnackbarBuilder builder = new CustomSnackbar.CustomSnackbarBuilder();
        builder.setType(2);
        String string = this.activity.getString(R.string.toast_not_watch_ads);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.toast_not_watch_ads)");
        builder.message = string;
        builder.icon = R.drawable.ic_warning;
        // Each callback carries its own event name, so launch, auto-dismiss and tap-close are
        // logged as separate events; onAction is tied to the auto-dismiss name.
        builder.onShow = new LogEventCallback("TOAST_WATCH_ENTIRED_AD_LAUNCH", null, 2);
        builder.onAction = new LogEventCallback("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS", null, 2);
        builder.onClose = new LogEventCallback("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE", null, 2);
        builder.build().show(this.activity, null);
        return Unit.INSTANCE;
    }
}
