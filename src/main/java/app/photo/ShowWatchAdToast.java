/*
 * Builds and shows a warning snackbar on the fragment's activity, with the not-watched-ads message
 * and a warning icon. It logs a separate analytics event when the snackbar is shown, acted on or
 * closed. SaveDialogListener supplies it as the rewarded ad's second callback.
 */
package app.photo;


import app.remove.click.CustomSnackbar;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;

public final class ShowWatchAdToast extends Lambda<Unit> implements Function0<Unit> {
    public final EditBackgroundFragment fragment;


    @Override
    public Unit invoke() {
        CustomSnackbar.CustomSnackbarBuilder customSnackbarBuilder = new CustomSnackbar.CustomSnackbarBuilder();
        customSnackbarBuilder.setType(2);
        String message = fragment.getString(R.string.toast_not_watch_ads);
        // Kotlin's null check on the resource string throws if getString returned null.
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.toast_not_watch_ads)");
        customSnackbarBuilder.message = message;
        customSnackbarBuilder.icon = R.drawable.ic_warning;
        // onShow, onAction and onClose each get their own event name, so the three outcomes are
        // counted separately.
        customSnackbarBuilder.onShow = new analytics.LogEventCallback("TOAST_WATCH_ENTIRED_AD_LAUNCH", null, 2);
        customSnackbarBuilder.onAction = new analytics.LogEventCallback("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS", null, 2);
        customSnackbarBuilder.onClose = new analytics.LogEventCallback("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE", null, 2);
        CustomSnackbar build = customSnackbarBuilder.build();
        // requireActivity throws if the fragment has been detached by the time the rewarded-ad
        // callback fires.
        build.show(fragment.requireActivity(), null);
        return Unit.INSTANCE;
    }

    public ShowWatchAdToast(EditBackgroundFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
