/*
 * Zero-argument action that opens the system details settings screen for this app.
 */
package ui.imagepicker;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

public final class OpenAppSettingsAction extends Lambda implements bj.a_2 {
    public final ImagePickerActivity activity;

    @Override
    public Object c() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The URI is "package:" followed by the activity's own package name, which is how the
        // intent picks out this app.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        z.e_2.f(uri, "fromParts(\"package\", packageName, null)");
        intent.setData(uri);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    public OpenAppSettingsAction(ImagePickerActivity activity) {
        super(0);
        this.activity = activity;
    }
}
