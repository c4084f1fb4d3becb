/*
 * Dispatches clicks for a rating dialog, a render-quality sheet, the enhance screen and the home
 * screen. The int given at construction picks the branch, and the stored target is cast to that
 * branch's type. The rating branch reads the dialog's star count. Five stars logs a like, opens
 * the app's store listing and marks the rating as submitted in shared preferences. Any other
 * positive count logs a dislike, marks the rating as submitted and opens an email to support. Zero
 * or less keeps the dialog open with a toast. Analytics calls share the lazily created instance in
 * AnalyticsHolder.
 */
package app.ui;

import ixvelio.app.remove.screen.setting.SettingActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import utils.EmailUtils;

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

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class RatingClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public RatingClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                RatingDialogFragment dialog = (RatingDialogFragment) this.target;
                // The rating is read once. Five takes the like path, any other positive value
                // takes the dislike path, and zero or below only warns.
                int rating = dialog.rating;
                if (rating == 5) {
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
                    analytics.logEvent("POPUP_RATE_APP_CLICK_LIKE", bundle);
                    try {
                        // The store-scheme intent is tried first. If it raises
                        // ActivityNotFoundException, for example when no app handles that scheme,
                        // the same listing is opened as a web page instead.
                        dialog.launchIntent(new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=ixvelio.app.remove")));
                    } catch (ActivityNotFoundException e) {
                        dialog.launchIntent(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=ixvelio.app.remove")));
                    }
                    Context context = IxveLioApplication.instance;
                    // If the application singleton is unset,
                    // throwUninitializedPropertyAccessException throws, so the throw null after it
                    // never runs.
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background. The flag is set on both the like and dislike paths, so the
                    // rating counts as submitted either way.
                    context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                            .putBoolean("submitted_rating", true).apply();
                    Function0<Unit> onLater = dialog.onLater;
                    if (onLater != null) {
                        onLater.invoke();
                    }
                    // The dialog closes only after the store intent, the flag and the callback.
                    dialog.dismissDialog(false, false);
                } else if (rating > 0) {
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
                    analytics.logEvent("POPUP_RATE_APP_CLICK_DISLIKE", bundle);
                    // On this path the onLater callback runs before the flag is written, the
                    // reverse of the five-star order.
                    Function0<Unit> onLater = dialog.onLater;
                    if (onLater != null) {
                        onLater.invoke();
                    }
                    Context context = IxveLioApplication.instance;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                            .putBoolean("submitted_rating", true).apply();
                    Context dialogContext = dialog.getContext();
                    // The subject comes from a format string resource filled with a fixed label.
                    String subject = dialog.getString(R.string.rating_email_subject, "3.7.0");
                    // Hands the dialog's context, the support address and the subject to
                    // EmailUtils.sendEmail; the dialog is dismissed right after.
                    EmailUtils.sendEmail(dialogContext, "support@app.example", subject);
                    dialog.dismissDialog(false, false);
                } else {
                    // With no star chosen, the dialog stays open and nothing is logged or saved.
                    Toast.makeText(dialog.getActivity(), R.string.popup_rating_toast_no_rating, Toast.LENGTH_LONG)
                            .show();
                }
                return;
            }
            case 1: {
                NortaBexSheet sheet = (NortaBexSheet) this.target;
                // Uses the same order as the best-look branch in ActionClickListener2: set
                // quality, run callback, log, dismiss. Only the quality and the logged label
                // differ.
                sheet.getViewModel().updateQuality(RenderQuality.FAST_RENDER);
                Function0<Unit> callback = sheet.callback;
                if (callback != null) {
                    callback.invoke();
                }
                Bundle bundle = BundleKt.bundleOf(new Pair<>("quality", "simple"));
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
                sheet.dismissSheet();
                return;
            }
            case 2: {
                EnhanceImageActivity activity = (EnhanceImageActivity) this.target;
                // The enhance screen's own back handling decides what happens.
                activity.onBackPressed();
                return;
            }
            default: {
                // Any type other than 0 to 2 lands here, so the target must be a HomeActivity.
                Activity activity = (HomeActivity) this.target;
                activity.startActivity(new Intent(activity, SettingActivity.class));
                return;
            }
        }
    }
}
