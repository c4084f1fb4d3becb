/*
 * Dispatches a click to one of three behaviours chosen by a fixed action code: the permission
 * dialog's go-to-settings button, starting processing on QuaroVikActivity, or opening a tool from
 * HomeActivity. The settings branch logs through the shared FirebaseAnalytics instance in
 * AnalyticsHolder, creating it under AnalyticsHolder.lock on first use, then dismisses the dialog
 * and runs its optional confirm callback.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import tracking.AnalyticsHolder;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.FirebaseApp;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.app.remove.screen.anime.result.QuaroVikActivity;
import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * One click listener class serving three owners. The action code chooses both the cast applied to
 * owner and the behaviour, so owner must match it: 0 is PermissionDialogFragment, 1 is
 * QuaroVikActivity, any other value is HomeActivity.
 */
public final class MultiActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object owner;
    
    public MultiActionClickListener2(Object owner, int action) {
        super();
        this.action = action;
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                PermissionDialogFragment dialog = (PermissionDialogFragment) this.owner;
                int DEFAULT_CODE = PermissionDialogFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Bundle bundle = new Bundle();
                // The same double-checked creation as elsewhere, so all listeners share one
                // analytics instance.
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
                analytics.a.d(null, "POPUP_PERMISSION_CLICK_GO_SETTING", bundle, false, true, null);
                // Dismissal comes before the callback, so onConfirm runs with the dialog already
                // dismissing; a null onConfirm means the click only logs and dismisses.
                dialog.dismiss();
                Function0<Unit> onConfirm = dialog.onConfirm;
                if(onConfirm != null) {
                    onConfirm.invoke();
                }
                break;
            }
            case 1: {
                QuaroVikActivity activity = (QuaroVikActivity) owner;

                int defaultValue = QuaroVikActivity.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The screen ad is requested before processing starts, and both happen on the same
                // click.
                activity.showScreenAd();
                activity.getViewModel().processAnime();
                break;
            }
            default: {
                HomeActivity activity = (HomeActivity) owner;
                int noFlags = HomeActivity.NO_FLAGS;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openToolWithPermission(1);
                break;
            }
        }
    }
}
