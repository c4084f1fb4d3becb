/*
 * Dialog button for the update-available popup; its label is the popup's update string, and a
 * click opens the stored URL in whichever app handles an ACTION_VIEW intent.
 */
package app.base;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import ixvelio.app.remove.R;

import app.ui.DialogButton;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateAvailableButton implements DialogButton {
    public final BaseActivity activity;
    public final String url;

    public UpdateAvailableButton(BaseActivity baseActivity, String str) {
        this.activity = baseActivity;
        this.url = str;
    }

    @Override // app.ui.DialogButton
    public void onClick(Dialog dialog) {
        // The dialog passed in is left open; if no app handles the view intent, startActivity
        // throws ActivityNotFoundException.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.url)));
    }

    @Override // app.ui.DialogButton
    public String getButtonText() {
        String string = this.activity.getString(R.string.popup_update_available_btn_update);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup…ate_available_btn_update)");
        return string;
    }
}
