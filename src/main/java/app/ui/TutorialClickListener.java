/*
 * A click handler that picks one of six actions by kind, casting target to the type that action
 * needs. The actions are: four stars on the rating dialog, closing the color picker, hiding the
 * unlock banner and opening the premium plan screen, hiding the home banner and dropping the
 * tutorial content, forwarding to the background controller, or opening the share dialog from
 * settings. Three branches record a named event through a shared FirebaseAnalytics instance that
 * is created on first use.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import colorpicker.ColorPickerFragment;

import com.google.firebase.FirebaseApp;

import tracking.AnalyticsHolder;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundSelectionController;
import ixvelio.app.remove.screen.setting.SettingActivity;

import databinding.EnhanceActivityBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialClickListener implements View.OnClickListener {

    public final Object target;
    /**
     * Codes 0 to 4 each have their own branch; any other value is treated as settings, so the
     * target must then be a SettingActivity.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    RatingDialogFragment fragment = (RatingDialogFragment) this.target;
                    RatingDialogFragment.Companion companion = RatingDialogFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.updateStars(4);
                    return;
                }
            case 1:
                {
                    DialogFragment dialog = (ColorPickerFragment) this.target;
                    int i = ColorPickerFragment.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // The picker is dismissed first, then the close event is passed with an empty
                    // Bundle.
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    // Once analytics is set, later clicks skip the lock. The inner check stops a
                    // second creation when two threads both passed the outer check.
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
                    analytics.a.d(null, "REMOVEBG_EDITBG_COLOR_PICKER_CLOSE", bundle, false, true, null);
                    return;
                }
            case 2:
                {
                    EnhanceImageActivity activity = (EnhanceImageActivity) this.target;
                    int i = EnhanceImageActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    EnhanceActivityBinding binding = activity.binding;
                    // The binding must be non-null, or checkNotNull throws before the banner is
                    // touched.
                    Intrinsics.checkNotNull(binding);
                    View unlockPro = binding.vUnlockPro;
                    Intrinsics.checkNotNullExpressionValue(unlockPro, "binding.vUnlockPro");
                    // The banner is hidden before the premium screen opens.
                    unlockPro.setVisibility(View.GONE);
                    // As ActivityResultLauncher requires, premiumLauncher must have been
                    // registered before the activity started. The premium screen's result returns
                    // to the callback it was registered with.
                    ActivityResultLauncher<Intent> launcher = activity.premiumLauncher;
                    Intent intent = new Intent(activity, PremiumPlanActivity.class);
                    intent.putExtra("source", "image_enhance_more_face_detected");
                    // The extra is keyed "source"; null options means no custom launch options.
                    launcher.launch(intent, null);
                    return;
                }
            case 3:
                {
                    HomeActivity activity = (HomeActivity) this.target;
                    int i = HomeActivity.NO_FLAGS;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The order here is: banner hidden, event recorded, then the view model drops
                    // the Tutorial content.
                    activity.hideBanner();
                    Bundle bundle = new Bundle();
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
                    analytics.a.d(null, "TUTORIAL_VIEW_ADD_PHOTO_CLICK_DISMISS", bundle, false, true, null);
                    activity.getViewModel().dismissContent(app.home.HomeViewModel.ContentType.Tutorial.INSTANCE);
                    return;
                }
            case 4:
                // Both the controller and the clicked view go to the static handler.
                BackgroundSelectionController.onBackgroundClick((BackgroundSelectionController) this.target, view);
                return;
            default:
                {
                    FragmentActivity activity = (SettingActivity) this.target;
                    int i = SettingActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Bundle bundle = new Bundle();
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
                    analytics.a.d(null, "SETTING_CLICK_SHARE", bundle, false, true, null);
                    // A new ShareDialog is created on every click and added under the tag
                    // ShareDialogFragment, so repeated taps add separate instances.
                    new ShareDialog().show(activity.getSupportFragmentManager(), "ShareDialogFragment");
                    return;
                }
        }

    }

    public TutorialClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
