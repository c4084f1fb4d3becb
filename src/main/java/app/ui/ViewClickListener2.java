/*
 * Routes clicks from a SessionTierSheetFragment, a save-finished dialog, a one-touch state view,
 * the enhance screen, the image picker and the settings screen through one listener. The
 * constructor's int picks the branch, and the target is cast to match it. Most branches just
 * forward to a method or optional callback on the target. The enhance branch also logs a tutorial
 * event through the shared, lazily created FirebaseAnalytics instance.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import tracking.AnalyticsHolder;
import databinding.EnhanceActivityBinding;
import databinding.ActivityImagePickerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.editor.OneTouchStateView;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class ViewClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ViewClickListener2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // Held as the base BottomSheetDialogFragment type, but the cast still requires the
                // target to be a SessionTierSheetFragment.
                BottomSheetDialogFragment sheet = (SessionTierSheetFragment) this.target;
                sheet.dismiss();
                return;
            }
            case 1: {
                SaveFinishDialogFragment dialog = (SaveFinishDialogFragment) this.target;
                // onHomeClick is optional; with none set, the click does nothing.
                Function0<Unit> onHomeClick = dialog.getOnHomeClick();
                if (onHomeClick != null) {
                    onHomeClick.invoke();
                }
                return;
            }
            case 2: {
                OneTouchStateView stateView = (OneTouchStateView) this.target;
                // onRetry is optional; a null callback makes the click a no-op.
                Function0<Unit> onRetry = stateView.onRetry;
                if (onRetry != null) {
                    onRetry.invoke();
                }
                return;
            }
            case 3: {
                EnhanceImageActivity activity = (EnhanceImageActivity) this.target;
                EnhanceActivityBinding binding = activity.binding;
                // The activity's binding field can be null; this throws NullPointerException if
                // the view has not been bound.
                Intrinsics.checkNotNull(binding);
                // performClick() runs the model selector's own click listener as if the user had
                // tapped it, so tapping the spotlight acts like tapping the real control.
                binding.modelSelector.performClick();
                Bundle bundle = new Bundle();
                // Lazily creates the shared FirebaseAnalytics instance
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
                analytics.logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", bundle);
                // The tutorial is dismissed last, after the selector has reacted and the event is
                // logged.
                activity.dismissTutorial();
                return;
            }
            case 4: {
                ImagePickerActivity activity = (ImagePickerActivity) this.target;
                ActivityImagePickerBinding binding = activity.getBinding();
                Intrinsics.checkNotNull(binding);
                View layoutAlbum = binding.layoutAlbum;
                // Toggles the album: VISIBLE makes it hidden, while GONE or INVISIBLE both count
                // as not visible and make it shown.
                activity.setAlbumVisible(!(layoutAlbum.getVisibility() == View.VISIBLE));
                return;
            }
            default: {
                Activity activity = (SettingActivity) this.target;
                Intent intent = new Intent(activity, PremiumPlanActivity.class);
                // The source extra tags the premium screen as opened from settings.
                intent.putExtra("source", "setting_premium_plan");
                activity.startActivity(intent);
                return;
            }
        }
    }
}
