/*
 * Dialog button with the force-update label; a click opens the stored URL through an ACTION_VIEW
 * intent started from the host activity.
 */
package app.base;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import ixvelio.app.remove.R;

import app.ui.DialogButton;
import kotlin.jvm.internal.Intrinsics;

public final class OpenUrlDialogButton implements DialogButton {
    public final BaseActivity activity;
    public final String url;

    public OpenUrlDialogButton(BaseActivity baseActivity, String str) {
        this.activity = baseActivity;
        this.url = str;
    }

    @Override // app.ui.DialogButton
    public void onClick(Dialog dialog) {
        // The dialog argument is ignored and stays open; startActivity throws
        // ActivityNotFoundException if no app handles the view intent.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.url)));
    }

    @Override // app.ui.DialogButton
    public String getButtonText() {
        String string = this.activity.getString(R.string.popup_force_update_btn_update);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_force_update_btn_update)");
        return string;
    }
}
