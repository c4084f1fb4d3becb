/*
 * Shows a warning snackbar on the host activity, with the localized not-watched-ads message and a
 * warning icon. It changes no stored state. It only logs analytics events when the snackbar is
 * shown, auto-dismissed or closed.
 */
package app.base;

import ixvelio.app.remove.R;

import app.remove.click.CustomSnackbar;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class NotWatchedAdsToast extends Lambda<Unit> implements Function0<Unit> {
    public final BaseActivity activity;

    public NotWatchedAdsToast(BaseActivity baseActivity) {
        super(0);
        this.activity = baseActivity;
    }

    @Override
    public Unit invoke() {
        CustomSnackbar.CustomSnackbarBuilder customSnackbarBuilder = new CustomSnackbar.CustomSnackbarBuilder();
        // Type 2 goes with the warning icon here, while the earned-download snackbar pairs type 4
        // with a check icon.
        customSnackbarBuilder.setType(2);
        String string = this.activity.getString(R.string.toast_not_watch_ads);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.toast_not_watch_ads)");
        customSnackbarBuilder.message = string;
        customSnackbarBuilder.icon = R.drawable.ic_warning;
        // These event names are the same ones the earned-download snackbar logs, so event names
        // alone do not tell the two snackbars apart.
        customSnackbarBuilder.onShow = new analytics.LogEventCallback("TOAST_WATCH_ENTIRED_AD_LAUNCH", null, 2);
        customSnackbarBuilder.onAction = new analytics.LogEventCallback("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS", null, 2);
        customSnackbarBuilder.onClose = new analytics.LogEventCallback("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE", null, 2);
        customSnackbarBuilder.build().show(this.activity, null);
        return Unit.INSTANCE;
    }
}
