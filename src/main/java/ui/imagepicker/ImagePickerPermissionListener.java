/*
 * Dexter callback for the image picker's permission request. A grant starts the activity's loader.
 * A permanent denial, while the activity is at least STARTED, logs an analytics event and shows a
 * dialog whose confirm action opens this app's settings screen. Rationale prompts are skipped by
 * continuing the request.
 */
package ui.imagepicker;


import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

import app.ui.PermissionDialogFragment;

public final class ImagePickerPermissionListener implements PermissionListener {
    public final ImagePickerActivity activity;

    public ImagePickerPermissionListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        int i = 1;
        // A null response, or a denial that is not permanent, does nothing.
        if ((response != null && response.isPermanentlyDenied() ? 1 : 0) != 0) {
            ImagePickerActivity activity = this.activity;
            int defaultFlags = ImagePickerActivity.DEFAULT_FLAGS;
            // The dialog appears only while the activity is STARTED or later, so a denial that
            // arrives earlier or later in the lifecycle shows nothing.
            if ((activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) < 0 ? 0 : i) != 0) {
                Bundle bundle = new Bundle();
                // The event is logged with an empty bundle.
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_PERMISSION_LAUNCH", bundle);
                (activity.tempArgs = new PermissionDialogFragment()).show(activity.getSupportFragmentManager(), "");
                // The dialog is kept in activity.tempArgs, and onConfirm is set only after show
                // has been called.
                PermissionDialogFragment dialog = activity.tempArgs;
                if (dialog != null) {
                    dialog.onConfirm = new OpenAppSettingsAction(activity);
                }
            }
        }
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        ImagePickerActivity activity = this.activity;
        int defaultFlags = ImagePickerActivity.DEFAULT_FLAGS;
        activity.setupLoader();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        if (token != null) {
            // Continues at once without showing any rationale. A null token is ignored.
            token.continuePermissionRequest();
        }
    }
}
