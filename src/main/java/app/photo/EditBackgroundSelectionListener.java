/*
 * Handles the background picker's actions for the edit-background fragment. It opens a
 * color-picker dialog, launches the image-picker activity, or applies a chosen photo or color
 * through the view model. Each handler logs a Firebase Analytics event after its main action. A
 * picked color comes back through a fragment result listener on the "color_picker" key, and
 * ColorPickedAction turns it into a custom color.
 */
package app.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import colorpicker.ColorPickerFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import kotlin.Pair;
import listeners.FunctionResultListener;
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundSelectionController;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.remove.screen.removebg.editbackground.RemoveBackgroundImagePickerActivity;

public final class EditBackgroundSelectionListener implements BackgroundSelectionController.Callbacks {
    public final EditBackgroundFragment fragment;

    public EditBackgroundSelectionListener(EditBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorPickerClick() {
        FragmentManager manager = fragment.getChildFragmentManager();
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        ColorPickedAction action = new ColorPickedAction(fragment);
        // The listener is registered before the dialog is shown so no result is missed. It is
        // bound to the view's lifecycle owner, so it is dropped when that lifecycle is destroyed.
        manager.setFragmentResultListener("color_picker", owner, new FunctionResultListener(action, 4));
        // The dialog uses the same child fragment manager as the listener, so its result reaches
        // that listener.
        new ColorPickerFragment().show(manager, null);
        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_COLOR_PICKER_LAUNCH", bundle);
    }

    @Override
    public void onPhotoPickerClick() {
        ActivityResultLauncher<Intent> launcher = fragment.getImagePickerLauncher();
        Context context = fragment.requireContext();
        Intent intent = new Intent(context, RemoveBackgroundImagePickerActivity.class);
        // The extras name the remove_background feature and ask for a result. That result returns
        // through the fragment's image-picker launcher.
        intent.putExtra("FEATURE", "remove_background");
        intent.putExtra("SHOULD_SEND_RESULT", true);
        launcher.launch(intent, null);
        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_UPLOAD_CLICK_UPLOAD", bundle);
    }

    @Override
    public void onPhotoSelected(BackgroundItem.Photo backgroundItem, String eventName) {
        // The same eventName string goes both to the view model and into the analytics bundle as
        // image_link.
        fragment.getViewModel().applySelection(backgroundItem, eventName);
        Bundle bundle = BundleKt.bundleOf(new Pair<String, String>("image_link", eventName));
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        analytics.logEvent("REMOVEBG_EDITBG_IMAGE_CLICK_IMAGE", bundle);
    }

    @Override
    public void onColorSelected(BackgroundItem.Color backgroundItem, String eventName) {
        fragment.getViewModel().applySelection(backgroundItem, eventName);
        // For colors, that string is logged under color_id instead.
        Bundle bundle = BundleKt.bundleOf(new Pair<String, String>("color_id", eventName));
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        analytics.logEvent("REMOVEBG_EDITBG_COLOR_SELECT", bundle);
    }
}
