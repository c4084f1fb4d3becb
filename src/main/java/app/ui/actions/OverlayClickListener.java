/*
 * Routes clicks by the action code to one of seven targets, casting the target to the type that
 * branch expects. Code 0 forwards the target and clicked view to c_2.a. Codes 1 and 2 dismiss a
 * dialog and then run its optional callback, and code 4 runs a state view's remove-all callback.
 * Codes 3 and 5 close a tutorial and send an analytics event. Any other code sends a feedback
 * event and opens an email with a localized subject. Event branches share the FirebaseAnalytics
 * instance that AnalyticsHolder creates lazily under its lock.
 */
package app.ui.actions;

import android.os.Bundle;
import android.view.View;

import androidx.media3.ui.c_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.editor.OneTouchStateView;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

import tracking.AnalyticsHolder;
import app.ui.ConfirmDialogFragment;
import app.ui.SaveFinishDialogFragment;
import com.google.firebase.FirebaseApp;
import kotlin.jvm.internal.Intrinsics;

/**
 * An action code paired with a target of the wrong type fails with ClassCastException only on
 * click.
 */
public final class OverlayClickListener implements View.OnClickListener {

    /**
     * 0 to 5 select specific branches; every other value, negatives included, runs the settings
     * feedback action.
     */
    public final int action;

    public final Object target;

    public OverlayClickListener(Object target, int action) {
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
                // Dismiss is requested before onConfirm runs; a null callback still closes the
                // dialog.
                dialog.dismiss();
                var callback = dialog.onConfirm;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            case 2:
                var saveDialog = (SaveFinishDialogFragment) target;
                int i2 = SaveFinishDialogFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(saveDialog, "this$0");
                // Same order as the confirm branch: close first, then the optional close callback.
                saveDialog.dismiss();
                var callback2 = saveDialog.getOnCloseClick();
                if (callback2 != null) {
                    callback2.invoke();
                }
                break;
            case 3:
                var effectActivity = (EffectSelectionActivity) target;
                EffectSelectionActivity.Companion companion = EffectSelectionActivity.Companion;
                Intrinsics.checkNotNullParameter(effectActivity, "this$0");
                // The tutorial is hidden through the view model before the event is sent.
                effectActivity.getViewModel().hideTutorial();
                Bundle buttonParams = new Bundle();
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
                firebaseAnalytics2.a.d(null, "TUTORIAL_VIEW_ANIME_STYLE_PICKER_CLICK_BUTTON", buttonParams, false, true, null);
                break;
            case 4:
                var stateView = (OneTouchStateView) target;
                int i3 = OneTouchStateView.$stable;
                Intrinsics.checkNotNullParameter(stateView, "this$0");
                // Optional remove-all callback; a null callback makes the click do nothing, and no
                // event is sent.
                var callback3 = stateView.onRemoveAllClicked;
                if (callback3 != null) {
                    callback3.invoke();
                }
                break;
            case 5:
                var activity = (EnhanceImageActivity) target;
                int value = EnhanceImageActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Throws if binding is still null, before the model selector is touched.
                Intrinsics.checkNotNull(activity.binding);
                // performClick runs the selector's own click listener as if the user tapped it,
                // before the tutorial closes.
                activity.binding.modelSelector.performClick();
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
                activity.dismissTutorial();
                break;
            default:
                var activity2 = (SettingActivity) target;
                int value2 = SettingActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Bundle feedbackParams = new Bundle();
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
                firebaseAnalytics3.a.d(null, "SETTING_CLICK_FEEDBACK", feedbackParams, false, true, null);
                String string =
                        activity2.getString(R.string.rating_email_subject, "3.7.0");
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ratin…BuildConfig.VERSION_NAME)");
                // The activity, recipient and subject are passed to EmailUtils.sendEmail after the
                // feedback event is sent.
                utils.EmailUtils.sendEmail(activity2, "support@mail.example", string);
                break;
        }
    }
}
