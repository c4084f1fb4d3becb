/*
 * Dialog button labeled with the common OK string; a click only closes the dialog and, unlike the
 * cancel button, leaves the activity open.
 */
package quarovik;

import android.app.Dialog;

import app.ui.DialogButton;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.anime.result.QuaroVikActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OkDialogButton implements DialogButton {
    public final QuaroVikActivity activity;

    public OkDialogButton(QuaroVikActivity quaroVikActivity) {
        this.activity = quaroVikActivity;
    }

    @Override
    public void onClick(Dialog dialog) {
        // A null dialog makes the click do nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public String getButtonText() {
        String string = this.activity.getString(R.string.common_ok);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.common_ok)");
        return string;
    }
}
