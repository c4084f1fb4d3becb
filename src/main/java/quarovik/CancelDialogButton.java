/*
 * Dialog button labeled with the common cancel string; a click closes the dialog and then finishes
 * the owning activity.
 */
package quarovik;

import android.app.Dialog;

import app.ui.DialogButton;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.anime.result.QuaroVikActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CancelDialogButton implements DialogButton {
    public final QuaroVikActivity activity;

    public CancelDialogButton(QuaroVikActivity quaroVikActivity) {
        this.activity = quaroVikActivity;
    }

    @Override
    public void onClick(Dialog dialog) {
        // The dialog may be null, and the activity is finished either way.
        if (dialog != null) {
            dialog.dismiss();
        }
        this.activity.finish();
    }

    @Override
    public String getButtonText() {
        String string = this.activity.getString(R.string.common_cancel);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.common_cancel)");
        return string;
    }
}
