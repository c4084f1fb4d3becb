/*
 * A click handler that selects one of four actions by kind. For the anime announcement it runs the
 * dismiss callback and then dismisses; for the background-removal announcement it cancels the
 * dialog. For the enhance screen it records a button event and opens the before/after view, and
 * for settings it records an event and opens the terms-of-service URL. Events go through a
 * FirebaseAnalytics instance held in AnalyticsHolder and created on the first click that needs it.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.FirebaseApp;

import tracking.AnalyticsHolder;

import kotlin.Unit;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {

    public final Object target;
    /**
     * Values other than 0, 1 and 2 are treated as settings, which requires a SettingActivity
     * target.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    AnimeAnnouncementDialogFragment dialog = (AnimeAnnouncementDialogFragment) this.target;
                    int i = AnimeAnnouncementDialogFragment.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // The callback runs before dismiss, while the fragment is still attached.
                    // dismiss() does not cancel, so onConfirm is not fired on this path.
                    Function0<Unit> callback = dialog.onDismissCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    dialog.dismiss();
                    return;
                }
            case 1:
                {
                    DialogFragment dialog = (RemoveBackgroundAnnouncementDialog) this.target;
                    int i = RemoveBackgroundAnnouncementDialog.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Dialog shownDialog = dialog.getDialog();
                    if (shownDialog != null) {
                        // Unlike dismiss(), cancel() also reaches the fragment's onCancel.
                        shownDialog.cancel();
                    }
                    return;
                }
            case 2:
                {
                    EnhanceImageActivity activity = (EnhanceImageActivity) this.target;
                    int i = EnhanceImageActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Bundle bundle = new Bundle();
                    // Double-checked creation: the lock is taken only while analytics is still
                    // null, and the inner check stops a second creation.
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
                    analytics.a.d(null, "TUTORIAL_VIEW_BEFORE_AFTER_CLICK_BUTTON", bundle, false, true, null);
                    // The event call comes before openBeforeAfter, so it happens even if opening
                    // fails.
                    activity.openBeforeAfter();
                    return;
                }
            default:
                {
                    Activity activity = (SettingActivity) this.target;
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
                    analytics.a.d(null, "SETTING_CLICK_TOS", bundle, false, true, null);
                    // The URL comes from a string resource, and ACTION_VIEW lets any app that
                    // handles its scheme open it.
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse(activity.getString(R.string.terms_of_service_url)));
                    // If no activity can handle the intent, startActivity throws
                    // ActivityNotFoundException; it is caught and dropped, so the tap has no
                    // visible effect.
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {}
                    return;
                }
        }

    }

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
