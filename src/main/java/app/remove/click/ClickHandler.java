/*
 * One View.OnClickListener class serves several screens. The action code fixed at construction
 * picks a branch in onClick, and that branch casts owner to the type it expects. Several branches
 * log an event through a FirebaseAnalytics instance kept in AnalyticsHolder, which is created on
 * first use under AnalyticsHolder.lock. The branches close a snack message, set rating stars,
 * return a picked color, switch the enhance zoom or open the premium plan screen, dismiss home
 * tutorial content, pick a background, or open the rating dialog from settings.
 */
package app.remove.click;

import androidx.core.os.BundleKt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.home.HomeViewModel;
import app.home.DismissContent;

import app.remove.enhance.EnhanceImageViewModel;

import premium.PremiumChecks;

import app.ui.RatingDialogFragment;

import kotlin.jvm.functions.Function0;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.FirebaseApp;

import coroutines.CoroutineBuilders;

import colorpicker.ColorPickerFragment;

import tracking.AnalyticsHolder;

import kotlin.Pair;
import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundSelectionController;
import ixvelio.app.remove.screen.setting.SettingActivity;

import databinding.ColorPickerBinding;
import databinding.EnhanceActivityBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    // Selects which of the click handlers below runs for this listener.
    public final int action;
    /**
     * Target of the click, and its required type depends on action: 0 a Function0, 1 a
     * RatingDialogFragment, 2 a ColorPickerFragment, 3 an EnhanceImageActivity, 4 a HomeActivity,
     * 5 a BackgroundSelectionController, any other value a SettingActivity. A mismatched type
     * fails with ClassCastException only when the view is clicked, not at construction.
     */
    public final Object owner;

    public ClickHandler(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // call onClose when close view
            case 0:
                Function0<Unit> onClose = (Function0)this.owner;
                Intrinsics.checkNotNullParameter(onClose, "$onClose");
                onClose.invoke();
                break;
            case 1:
                RatingDialogFragment fragment = (RatingDialogFragment)this.owner;
                RatingDialogFragment.Companion companion = RatingDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The star count is fixed at three for this click.
                fragment.updateStars(3);
                break;
            case 2:
                ColorPickerFragment fragment1 = (ColorPickerFragment)this.owner;
                int pickerRequestCode = ColorPickerFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                ColorPickerBinding binding = fragment1.binding;
                Intrinsics.checkNotNull(binding);
                // The hex field's text is sent as typed, under the key bundle_color with the
                // result key color_picker. A listener registered for that key on the parent
                // fragment manager receives it.
                String color = binding.hexInput.getText().toString();
                Bundle data = BundleKt.bundleOf(new Pair("bundle_color", color));
                fragment1.getParentFragmentManager().setFragmentResult("color_picker", data);
                // The color is applied locally after the result has been published.
                fragment1.applyColor();
                break;
            case 3: {
                EnhanceImageActivity activity = (EnhanceImageActivity)this.owner;
                int requestCode = EnhanceImageActivity.requestCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Blocks this click until the premium check returns, and its result chooses
                // between zooming and opening the premium plan screen.
                boolean isPremiumEnable = (Boolean) CoroutineBuilders.runBlocking(null, new PremiumChecks.CheckPremiumSuspend(null), 1, null);
                if (isPremiumEnable) {
                    EnhanceActivityBinding binding1 = activity.binding;
                    Intrinsics.checkNotNull(binding1);
                    // Disables the 4x button that is now in use and re-enables 2x so the user can
                    // switch back.
                    binding1.btnZoom4x.setEnabled(false);
                    binding1 = activity.binding;
                    Intrinsics.checkNotNull(binding1);
                    binding1.btnZoom2x.setEnabled(true);
                    activity.getViewModel().enhanceImage(4, false);
                    Bundle params = new Bundle();
                    params.putAll(BundleKt.bundleOf(new Pair<>("zoom_factor", String.valueOf(4))));
                    // Lazily creates the shared FirebaseAnalytics instance.
                    if (AnalyticsHolder.analytics == null) {
                        synchronized (AnalyticsHolder.lock) {
                            // The null check is repeated under the lock, so two threads that both
                            // saw null create only one instance.
                            if (AnalyticsHolder.analytics == null) {
                                FirebaseApp app = FirebaseApp.getInstance();
                                app.getApplicationContext();
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
                            }
                        }
                    }
                    FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                    Intrinsics.checkNotNull(firebaseAnalytics);
                    firebaseAnalytics.logEvent("EDITOR_ENHANCE_CLICK_ZOOM", params);
                } else {
                    ActivityResultLauncher<Intent> launcher = activity.premiumLauncher;
                    Intent intent = new Intent(activity, PremiumPlanActivity.class);
                    // Tags the launch with the source select_enhance_quality. The outcome comes
                    // back through the activity's premiumLauncher callback.
                    intent.putExtra("source", "select_enhance_quality");
                    launcher.launch(intent, null);
                }
                break;
            }
            case 4: {
                HomeActivity activity = (HomeActivity)this.owner;
                int flags = HomeActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Bundle params = new Bundle();
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp app = FirebaseApp.getInstance();
                            app.getApplicationContext();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                Intrinsics.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.logEvent("TUTORIAL_VIEW_ADD_PHOTO_CLICK_DISMISS", params);
                // Hides the banner, starts DismissContent in viewModelScope so it is cancelled
                // with the view model, and then asks the view model for the next content in the
                // same click.
                activity.hideBanner();
                HomeViewModel viewModel = activity.getViewModel();
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new DismissContent(viewModel, null), 3, null);
                activity.getViewModel().checkAndShowNextContent();
                break;
            }
            case 5: {
                BackgroundSelectionController controller = (BackgroundSelectionController)this.owner;
                // Passes the clicked view on to the controller's static handler.
                BackgroundSelectionController.onBackgroundClick(controller, view);
                break;
            }
            default: {
                // Reached for any action other than 0 to 5, so the owner must then be a
                // SettingActivity.
                SettingActivity activity = (SettingActivity)this.owner;
                int requestCode = SettingActivity.requestCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Bundle params = new Bundle();
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp app = FirebaseApp.getInstance();
                            app.getApplicationContext();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                Intrinsics.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.logEvent("SETTING_CLICK_RATE", params);
                // newInstance(false) builds the rating dialog, which is shown in the activity's
                // fragment manager under the tag RatingDialogFragment.
                RatingDialogFragment.Companion.newInstance(false).show(activity.getSupportFragmentManager(), "RatingDialogFragment");
                break;
            }
        }
    }
}
