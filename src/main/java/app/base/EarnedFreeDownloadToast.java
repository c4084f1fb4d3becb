/*
 * Shows a success snackbar saying the user earned free downloads, then resets a saved image
 * counter to zero. The message embeds the maximum free download count from the fetched remote
 * config. Each snackbar callback logs an analytics event, and the counter lives in the "snap_edit"
 * shared preferences, reached through the application singleton.
 */
package app.base;

import android.app.Activity;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;

import app.billing.subscription.RemoteConfigRepository;
import app.remove.click.CustomSnackbar;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import prefs.IntPreferenceWriter;
import kotlin.jvm.internal.Intrinsics;

public final class EarnedFreeDownloadToast extends Lambda<Unit> implements Function0<Unit> {
    public final BaseActivity activity;

    public EarnedFreeDownloadToast(BaseActivity baseActivity) {
        super(0);
        this.activity = baseActivity;
    }

    @Override
    public Unit invoke() {
        CustomSnackbar.CustomSnackbarBuilder customSnackbarBuilder = new CustomSnackbar.CustomSnackbarBuilder();
        customSnackbarBuilder.setType(4);
        Activity activity = this.activity;
        Object[] objArr = new Object[1];
        Integer maxFreeDownloadCount = RemoteConfigRepository.INSTANCE.getFetchConfig().getMaxFreeDownloadCount();
        // A missing remote config value is formatted as 0, so no null reaches the format
        // arguments.
        objArr[0] = maxFreeDownloadCount != null ? maxFreeDownloadCount.intValue() : 0;
        String string = activity.getString(R.string.toast_earned_free_download, objArr);
        Intrinsics.checkNotNullExpressionValue(string, "getString(\n             …                        )");
        customSnackbarBuilder.message = string;
        customSnackbarBuilder.icon = R.drawable.ic_check_green_circle;
        // Showing, auto-dismissing and closing each log their own event name.
        customSnackbarBuilder.onShow = new analytics.LogEventCallback("TOAST_WATCH_ENTIRED_AD_LAUNCH", null, 2);
        customSnackbarBuilder.onAction = new analytics.LogEventCallback("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS", null, 2);
        customSnackbarBuilder.onClose = new analytics.LogEventCallback("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE", null, 2);
        customSnackbarBuilder.build().show(this.activity, null);
        IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
        if (ixveLioApplication != null) {
            // Runs only after the snackbar is shown, and sets SAVED_IMAGE_COUNT back to 0 so
            // counting starts again.
            IntPreferenceWriter.savePreference(ixveLioApplication, "snap_edit", 0, "SAVED_IMAGE_COUNT", 0);
            return Unit.INSTANCE;
        }
        // Reached when the application singleton is unset: the snackbar has already appeared, but
        // the counter is not reset before this throws.
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }
}
