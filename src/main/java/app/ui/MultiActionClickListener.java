/*
 * A click handler keyed by an int code, where each code pairs with one target type. Code 0 cancels
 * the announcement dialog, 1 sets five stars on the rating dialog, and 2 closes the enhance
 * tutorial and records a dismiss event. Code 3 passes the click to the background controller's
 * color picker, and any other value flips the settings switch. The target is cast inside the
 * chosen branch, so code and target must be given as a matching pair.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.FirebaseApp;

import tracking.AnalyticsHolder;

import databinding.ActivitySettingBinding;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundSelectionController;
import ixvelio.app.remove.screen.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MultiActionClickListener implements View.OnClickListener {

    public final Object target;

    /**
     * Any value outside 0 to 3 reaches the default branch and is treated as the settings screen.
     */
    public final int value;

    @Override
    public final void onClick(View it) {
        switch (this.value) {
            case 0:
                {
                    DialogFragment dialog = (AnimeAnnouncementDialogFragment) this.target;
                    int i = AnimeAnnouncementDialogFragment.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Dialog shownDialog = dialog.getDialog();
                    if (shownDialog != null) {
                        // cancel() rather than dismiss() makes the fragment's onCancel run, which
                        // fires onConfirm. When the fragment has no dialog, nothing happens.
                        shownDialog.cancel();
                    }
                    return;
                }
            case 1:
                {
                    RatingDialogFragment fragment = (RatingDialogFragment) this.target;
                    RatingDialogFragment.Companion companion = RatingDialogFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.updateStars(5);
                    return;
                }
            case 2:
                {
                    EnhanceImageActivity activity = (EnhanceImageActivity) this.target;
                    int i = EnhanceImageActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The tutorial is dismissed before analytics is fetched, so it stays closed
                    // even if getting the analytics instance throws.
                    activity.dismissTutorial();
                    Bundle bundle = new Bundle();
                    // The first null check skips the lock once analytics exists. The second check,
                    // made under the lock, keeps two threads that both saw null from each creating
                    // an instance.
                    if (AnalyticsHolder.analytics == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                FirebaseApp app = FirebaseApp.getInstance();
                                app.getApplicationContext();
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
                            }
                        }
                    }
                    FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    Intrinsics.checkNotNull(analytics);
                    analytics.a.d(null, "TUTORIAL_VIEW_BEFORE_AFTER_CLICK_DISMISS", bundle, false, true, null);
                    return;
                }
            case 3:
                // Both the controller and the clicked view go to the static handler.
                BackgroundSelectionController.showColorPicker((BackgroundSelectionController) this.target, it);
                return;
            default:
                {
                    SettingActivity activity = (SettingActivity) this.target;
                    int i = SettingActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ActivitySettingBinding binding = activity.binding;
                    if (binding == null) {
                        // throwUninitializedPropertyAccessException always throws, so a click
                        // before binding is assigned fails here and the next throw is never
                        // reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SwitchMaterial toggle = binding.settingSwitch;
                    // The switch takes the opposite of its current state; any checked-change
                    // listener on it is notified the same way as for a manual toggle.
                    toggle.setChecked(!toggle.isChecked());
                    return;
                }
        }

    }

    public MultiActionClickListener(Object $target, int value) {
        this.value = value;
        this.target = $target;
    }

}
