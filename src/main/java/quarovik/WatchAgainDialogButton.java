/*
 * Dialog button labeled with the watch-again string; a click asks the activity to open its
 * rewarded ad popup.
 */
package quarovik;

import android.app.Dialog;

import app.ui.DialogButton;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.anime.result.QuaroVikActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WatchAgainDialogButton implements DialogButton {
    public final QuaroVikActivity activity;

    public WatchAgainDialogButton(QuaroVikActivity quaroVikActivity) {
        this.activity = quaroVikActivity;
    }

    @Override
    public void onClick(Dialog dialog) {
        QuaroVikActivity quaroVikActivity = this.activity;
        // The popup is requested before the dialog is dismissed. A null dialog skips only the
        // dismissal, and the popup is still requested.
        quaroVikActivity.showRewardedAdPopup();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public String getButtonText() {
        String string = this.activity.getString(R.string.popup_error_btn_watch_again);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_error_btn_watch_again)");
        return string;
    }
}
