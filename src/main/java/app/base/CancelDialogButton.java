/*
 * Supplies a dialog button labelled with the localized cancel string from the host activity, whose
 * click only dismisses the dialog it is given.
 */
package app.base;

import android.app.Dialog;

import ixvelio.app.remove.R;

import app.ui.DialogButton;
import kotlin.jvm.internal.Intrinsics;

public final class CancelDialogButton implements DialogButton {
    public final BaseActivity activity;

    public CancelDialogButton(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override // app.ui.DialogButton
    public void onClick(Dialog dialog) {
        // A null dialog is ignored, so the click does nothing instead of throwing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override // app.ui.DialogButton
    public String getButtonText() {
        String string = this.activity.getString(R.string.common_cancel);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.common_cancel)");
        return string;
    }
}
