/*
 * Routes clicks by the action code to one of seven targets, casting the target to the type that
 * branch expects. Code 0 forwards to c_2.a. Codes 1 and 2 run a dialog's optional cancel or
 * confirm callback and then dismiss it, and code 4 finishes DeveloperActivity. Codes 3 and 5 close
 * a tutorial and send an analytics event. Any other code sends a FAQ event and opens the FAQ link.
 * Here the callback runs before dismiss, the reverse of the dialog branches in
 * OverlayClickListener.
 */
package app.ui.actions;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.media3.ui.c_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.developer.DeveloperActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

import tracking.AnalyticsHolder;
import app.ui.ConfirmDialogFragment;
import app.ui.RemoveBackgroundAnnouncementDialog;
import com.google.firebase.FirebaseApp;
import kotlin.jvm.internal.Intrinsics;

/**
 * An action code paired with a target of the wrong type fails with ClassCastException only on
 * click.
 */
public final class TutorialClickListener implements View.OnClickListener {

    /**
     * 0 to 5 select specific branches; every other value, negatives included, runs the settings
     * FAQ action.
     */
    public final int action;

    public final Object target;

    public TutorialClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                c_2.a((c_2) target, v);
                break;
            case 1:
                var dialog = (ConfirmDialogFragment) target;
                int i1 = ConfirmDialogFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                var callback = dialog.onCancel;
                // onCancel runs while the dialog is still showing; a null callback still
                // dismisses.
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
                break;
            case 2:
                var announcementDialog = (RemoveBackgroundAnnouncementDialog) target;
                int i2 = RemoveBackgroundAnnouncementDialog.INIT_MARKER;
                Intrinsics.checkNotNullParameter(announcementDialog, "this$0");
                var callback2 = announcementDialog.onConfirm;
                // The confirm callback also runs before dismiss, and a missing callback still
                // closes the dialog.
                if (callback2 != null) {
                    callback2.invoke();
                }
                announcementDialog.dismiss();
                break;
            case 3:
                var effectActivity = (EffectSelectionActivity) target;
                EffectSelectionActivity.Companion companion = EffectSelectionActivity.Companion;
                Intrinsics.checkNotNullParameter(effectActivity, "this$0");
                // The tutorial is hidden through the view model before the dismiss event is sent.
                effectActivity.getViewModel().hideTutorial();
                Bundle dismissParams = new Bundle();
                // Creates the shared instance once; the recheck inside the lock covers a thread
                // that set it while this one waited.
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.getApplicationContext();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.analytics;
                Intrinsics.checkNotNull(firebaseAnalytics2);
                firebaseAnalytics2.a.d(null, "TUTORIAL_VIEW_ANIME_STYLE_PICKER_CLICK_DISMISS", dismissParams, false, true, null);
                break;
            case 4:
                var activity = (DeveloperActivity) target;
                int value = DeveloperActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Closes the developer screen with no analytics event.
                activity.finish();
                break;
            case 5:
                var activity2 = (EnhanceImageActivity) target;
                int value2 = EnhanceImageActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // This branch only closes the tutorial; unlike OverlayClickListener's code 5 it
                // does not click the model selector, but it sends the same spotlight event name.
                activity2.dismissTutorial();
                Bundle spotlightParams = new Bundle();
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.getApplicationContext();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                Intrinsics.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.a.d(null, "TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", spotlightParams, false, true, null);
                break;
            default:
                var activity3 = (SettingActivity) target;
                int value3 = SettingActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                Bundle faqParams = new Bundle();
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.getApplicationContext();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics3 = AnalyticsHolder.analytics;
                Intrinsics.checkNotNull(firebaseAnalytics3);
                firebaseAnalytics3.a.d(null, "SETTING_CLICK_FAQ", faqParams, false, true, null);
                // ACTION_VIEW on the URL from the faq_url string resource lets the system choose
                // an app to open it.
                final Intent intent =
                        new Intent("android.intent.action.VIEW", Uri.parse(activity3.getString(R.string.faq_url)));
                // Any exception from startActivity, such as no app able to open the link, is
                // swallowed, so the click then only sends the FAQ event.
                try {
                    activity3.startActivity(intent);
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
