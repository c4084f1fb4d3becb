/*
 * Routes clicks for several unrelated screens through one listener class: the int given to the
 * constructor picks a branch in onClick, and the stored target is cast to the type that branch
 * expects. Three branches log a Firebase Analytics event through the shared instance in
 * AnalyticsHolder, which is created on first use under its lock. The rating-close and quality
 * branches also run an optional callback stored on the target. Selector 0 closes the rating
 * dialog, 1 picks the best-look quality in a sheet, 2 handles a home-screen tap, 3 leaves the crop
 * screen, and any other value triggers back handling on the restyle screen.
 */
package app.ui;

import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.developer.DeveloperActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import tracking.AnalyticsHolder;
import nortabex.NortaBexSheet;
import nortabex.RenderQuality;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;

import ixvelio.app.remove.screen.developer.DeveloperActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment;
import ixvelio.app.remove.screen.restyle.RestyleActivity;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Branch selector, fixed at construction; every value other than 0 to 3 goes to the default
     * branch.
     */
    public final int type;
    /**
     * Owner of the clicked view. Its runtime class must match the branch chosen by type, or the
     * cast in onClick throws ClassCastException when the click arrives, not when the listener is
     * built.
     */
    public final Object target;

    public ActionClickListener2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                RatingDialogFragment dialog = (RatingDialogFragment) this.target;
                Bundle bundle = new Bundle();
                // Lazily creates the shared FirebaseAnalytics instance
                if (AnalyticsHolder.analytics == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating an instance; only the first thread through assigns it.
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            // FirebaseApp.getInstance() throws IllegalStateException if the
                            // default Firebase app has not been initialized.
                            FirebaseApp app = FirebaseApp.getInstance();
                            app.getApplicationContext();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                // Throws NullPointerException here if the holder is still null, instead of failing
                // inside logEvent.
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("POPUP_RATE_APP_CLICK_CLOSE", bundle);
                // The exit callback is optional; with none set, the click only logs the event.
                Function0<Unit> onExit = dialog.onExit;
                if (onExit != null) {
                    onExit.invoke();
                }
                return;
            }
            case 1: {
                NortaBexSheet sheet = (NortaBexSheet) this.target;
                // The quality is written to the sheet's view model first, then the callback runs,
                // then the choice is logged and the sheet dismissed.
                sheet.getViewModel().updateQuality(RenderQuality.BEST_LOOK);
                Function0<Unit> callback = sheet.callback;
                if (callback != null) {
                    callback.invoke();
                }
                // The event parameter labels this choice as super; RatingClickListener's
                // fast-render branch logs the same event with simple.
                Bundle bundle = BundleKt.bundleOf(new Pair<>("quality", "super"));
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
                analytics.logEvent("ANIME_QUALITY_SELECTOR_SELECT_QUALITY", bundle);
                // Dismissal comes last, after the view model, callback and log have all been
                // handled.
                sheet.dismissSheet();
                return;
            }
            case 2: {
                HomeActivity activity = (HomeActivity) this.target;
                // Three quick taps open the developer screen on staging builds
                if (Intrinsics.areEqual("PROD", "STAG")) {
                    if (System.currentTimeMillis() - activity.lastBackPressTime < 500L) {
                        activity.retryCount++;
                    } else {
                        activity.retryCount = 1;
                    }
                    activity.lastBackPressTime = System.currentTimeMillis();
                    if (activity.retryCount >= 3) {
                        activity.startActivity(new Intent(activity, DeveloperActivity.class));
                    }
                }
                return;
            }
            case 3: {
                CropImageFragment fragment = (CropImageFragment) this.target;
                // Pops the crop screen off the navigation stack through its host's NavController;
                // the close event is logged afterwards.
                NavHostFragment.findNavController(fragment).popBackStack();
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
                analytics.logEvent("REMOVEBG_RESULT_CROP_CLICK_CLOSE", bundle);
                return;
            }
            default: {
                // Any type other than 0 to 3 lands here, so the target must be a RestyleActivity;
                // its own back handling decides what leaving does.
                RestyleActivity activity = (RestyleActivity) this.target;
                activity.onBackPressed();
                return;
            }
        }
    }
}
