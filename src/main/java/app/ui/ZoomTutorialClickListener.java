/*
 * Handles clicks that set a rating dialog's stars, pick the enhance screen's 2x zoom, act on a
 * home-screen tutorial spotlight, and finish the settings screen. The branch is chosen by the
 * constructor's int, and the target is cast to match it. The zoom and spotlight branches log
 * Firebase Analytics events through the shared, lazily created instance in AnalyticsHolder. The
 * spotlight branch also requests permissions, hides the banner and starts a coroutine in the home
 * view model's scope.
 */
package app.ui;

import android.app.Activity;
import ixvelio.app.remove.screen.setting.SettingActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import coroutines.CoroutineBuilders;
import app.home.HomeViewModel;
import app.home.DismissContent;
import tracking.AnalyticsHolder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.FirebaseApp;
import android.os.Bundle;
import android.app.Activity;
import android.view.View;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import tracking.AnalyticsHolder;
import app.home.HomeViewModel;
import app.remove.enhance.EnhanceImageViewModel;
import coroutines.CoroutineBuilders;
import databinding.EnhanceActivityBinding;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class ZoomTutorialClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ZoomTutorialClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                RatingDialogFragment dialog = (RatingDialogFragment) this.target;
                // Always passes a fixed count of 2, whatever view was clicked.
                dialog.updateStars(2);
                return;
            }
            case 1: {
                EnhanceImageActivity activity = (EnhanceImageActivity) this.target;
                EnhanceActivityBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                // Disabling 2x and enabling 4x marks 2x as the current choice. The binding is read
                // and null-checked again before the second button is changed.
                binding.btnZoom2x.setEnabled(false);
                EnhanceActivityBinding currentBinding = activity.binding;
                Intrinsics.checkNotNull(currentBinding);
                currentBinding.btnZoom4x.setEnabled(true);
                activity.getViewModel().enhanceImage(2, false);
                Bundle bundle = new Bundle();
                Pair[] pairs = new Pair[1];
                // The zoom factor is logged as the string "2", not as an int, under zoom_factor.
                String zoomFactor = String.valueOf(2);
                pairs[0] = new Pair<>("zoom_factor", zoomFactor);
                // bundleOf builds a one-pair bundle, and putAll copies it into the empty bundle
                // that gets logged.
                bundle.putAll(BundleKt.bundleOf(pairs));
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
                analytics.logEvent("EDITOR_ENHANCE_CLICK_ZOOM", bundle);
                return;
            }
            case 2: {
                HomeActivity activity = (HomeActivity) this.target;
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
                analytics.logEvent("TUTORIAL_VIEW_ADD_PHOTO_CLICK_SPOTLIGHT", bundle);
                // The event is logged first, then permissions are requested and the banner hidden,
                // before the dismissal work starts.
                activity.requestToolsPermission();
                activity.hideBanner();
                HomeViewModel viewModel = activity.getViewModel();
                // DismissContent runs in the view model's scope, so it is cancelled when that view
                // model is cleared rather than when the activity goes away.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, 0,
                        new DismissContent(viewModel, null), 3, null);
                return;
            }
            default: {
                Activity activity = (SettingActivity) this.target;
                // Any type other than 0 to 2 finishes the settings screen.
                activity.finish();
                return;
            }
        }
    }
}
